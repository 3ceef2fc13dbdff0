/*
 * Mutable result of a version query: a result string and the current version number, mapped from
 * JSON by the @SerializedName keys.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileVersion extends YunData {
    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("current_version")
    public int currentVersion;


}
