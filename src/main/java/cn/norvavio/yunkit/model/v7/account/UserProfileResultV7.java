/*
 * Wraps a profile response: a numeric code, a message, detail text and the profile itself in data.
 * The JSON constructor reads each key with opt calls, so a missing code gives 0 and missing
 * strings give empty ones.
 */
package cn.norvavio.yunkit.model.v7.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResultV7 extends YunData {
    private static final long serialVersionUID = -6708029279995629404L;

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("data")
    public UserProfileV7 data;

    @Expose
    @SerializedName("detail")
    public String detail;

    @Expose
    @SerializedName("msg")
    public String msg;

    public UserProfileResultV7(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        code = jsonObject.optInt("code");
        // When data is absent or not an object, optJSONObject returns null and
        // UserProfileV7.fromJsonObject passes that null back, so data stays null.
        data = UserProfileV7.fromJsonObject(jsonObject.optJSONObject("data"));
        detail = jsonObject.optString("detail");
        msg = jsonObject.optString("msg");
    }

    public static UserProfileResultV7 fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserProfileResultV7(jsonObject);
    }
}
