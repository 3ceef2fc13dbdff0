package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class Step extends YunData {
    @Exported
    @SerializedKey("element")
    private String element;

    /**
     * Null when the step has no popover, so check it before calling its getters.
     */
    @Exported
    @SerializedKey("popover")
    private Popover popover;

    public String getElement() {
        return element;
    }

    public Popover getPopover() {
        return popover;
    }
}
