package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A name/value pair, e.g. a header to send to a store.
 */
public class ExtAttrsBean extends YunData {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("value")
    public String value;
}
