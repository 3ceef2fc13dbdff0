/*
 * Parses a signed-challenge response into its code, its message and the signed_challenge string
 * nested under data.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignedChallengeInfo extends YunData {
    @Expose
    @SerializedName("code")
    public final int code;

    @Expose
    @SerializedName("msg")
    public final String msg;
    @Expose
    @SerializedName("signed_challenge")
    public final String signed_challenge;

    public SignedChallengeInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // optInt gives 0 when code is absent.
        code = jsonObject.optInt("code");
        msg = jsonObject.optString("msg");
        JSONObject data = jsonObject.optJSONObject("data");
        // A missing data object yields an empty challenge, not null.
        signed_challenge = data == null ? "" : data.optString("signed_challenge");
    }

    public static SignedChallengeInfo fromJsonObject(JSONObject json) throws JSONException {
        return new SignedChallengeInfo(json);
    }
}
