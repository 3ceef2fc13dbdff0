/*
 * Wraps a user lookup response: a required code and an optional user data object, with null input
 * giving null.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityUsersInfo extends YunData {

    @Expose
    @SerializedName("code")
    public final int code;

    @Expose
    @SerializedName("data")
    public final SecurityUsersData data;

    public SecurityUsersInfo(JSONObject json) throws JSONException {
        super(json);
        code = json.getInt("code");
        // data is null when the key is absent or is not an object, since optJSONObject gives null
        // and the nested factory returns null for it.
        data = SecurityUsersData.fromJsonObject(json.optJSONObject("data"));
    }

    public static SecurityUsersInfo fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new SecurityUsersInfo(json);
    }
}
