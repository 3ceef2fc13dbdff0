/*
 * Holds an error code and message read from "code" and "msg"; opt getters give 0 and an empty
 * string when a key is absent, so the JSON constructor does not fail on missing keys. A private
 * constructor builds one from given values, with EMPTY_JSON for YunData.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityErrorInfo extends YunData {

    private static final long serialVersionUID = 2288853814337851082L;

    @Expose
    @SerializedName("code")
    public final int errorCode;

    @Expose
    @SerializedName("msg")
    public final String errorMsg;

    public SecurityErrorInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.errorCode = jsonObject.optInt("code");
        this.errorMsg = jsonObject.optString("msg");
    }

    public static SecurityErrorInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new SecurityErrorInfo(jsonObject);
    }

    private SecurityErrorInfo(int errorCode, String errorMsg) {
        super(EMPTY_JSON);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
