/*
 * Holds header_keys as a list of strings and body_keys as a single string rather than a list.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreResponseKey extends YunData {
    @Expose
    @SerializedName("header_keys")
    public List<String> headerKeys;

    @Expose
    @SerializedName("body_keys")
    public String bodyKeys;
}
