/*
 * Reads an invite link reply from an org.json object: a required result, plus the invite link,
 * token and invite content text.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 企业邀请链接
 */
public class InviteLinkResult extends YunData {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("invitelink")
    public String inviteLink;
    @Expose
    @SerializedName("token")
    public String token;
    @Expose
    @SerializedName("invite_content")
    public String inviteContent;

    public InviteLinkResult(JSONObject json) throws JSONException {
        super(json);
        // getString throws JSONException when result is absent or null, so the whole object fails
        // to build. The other three keys are optional.
        this.result = json.getString("result");
        this.inviteLink = json.optString("invitelink");
        this.token = json.optString("token");
        this.inviteContent = json.optString("invite_content");
    }

    public static InviteLinkResult fromJsonObject(JSONObject json) throws JSONException {
        return new InviteLinkResult(json);
    }


}
