/*
 * Holds the openid and access token from a WeChat authorization response, read leniently from a
 * JSON object.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeChatAuthInfo extends YunData {
    private static final long serialVersionUID = 6842360815583043002L;

    @Expose
    @SerializedName(value = "openid")
    public final String openId;

    @Expose
    @SerializedName(value = "access_token")
    public final String accessToken;


    public WeChatAuthInfo(JSONObject jsonObject) {
        super(jsonObject);

        // optString returns "" for a missing key, so after parsing neither field is null and this
        // constructor never throws.
        this.openId = jsonObject.optString("openid");
        this.accessToken = jsonObject.optString("access_token");
    }

    public static WeChatAuthInfo fromJsonObject(JSONObject jsonObject) {
        return new WeChatAuthInfo(jsonObject);
    }
}
