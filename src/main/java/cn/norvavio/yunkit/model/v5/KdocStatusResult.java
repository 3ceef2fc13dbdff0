/*
 * Base status result with a numeric code, a result string and a ucode, mapped by @SerializedName;
 * the share-comment and auth-info results extend it to add a data payload.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KdocStatusResult extends YunData {

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("ucode")
    public int ucode;
}
