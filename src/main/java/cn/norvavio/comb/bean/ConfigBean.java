/*
 * Gson payload with a generic data field and an integer array "ids", on top of what VersionBean
 * holds.
 */
package cn.norvavio.comb.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigBean<T> extends VersionBean {
    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("ids")
    public int[] ids;
}
