/*
 * Pairs a hash sum string with its type string; Gson fills both from the annotated keys.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class HashBean extends YunData {

    @SerializedName("type")
    public String type;

    @SerializedName("sum")
    public String sum;
}
