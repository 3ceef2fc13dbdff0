/*
 * Read-only Gson-mapped pairing of an element string with a Popover; StepsData holds a list of
 * these, and both fields are null when absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step extends YunData {
    @Expose
    @SerializedName("element")
    private String element;

    @Expose
    @SerializedName("popover")
    private Popover popover;

    public String getElement() {
        return element;
    }

    public Popover getPopover() {
        return popover;
    }
}
