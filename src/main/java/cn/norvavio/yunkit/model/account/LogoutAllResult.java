/*
 * fromJsonObject builds an empty instance and copies "result" with optString, giving an empty
 * string when absent; object must be non-null.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登出所有设备
 */
public class LogoutAllResult extends YunData {
    /**
     * result
     */
    @SerializedName("result")
    @Expose
    public String result;

    public static LogoutAllResult fromJsonObject(JSONObject object) {
        LogoutAllResult result = new LogoutAllResult();
        result.result = object.optString("result");
        return result;
    }
}
