package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * @Description: 企业邀请链接
 */
public class InviteLinkResult extends YunData {
    @Exported
    @SerializedKey("result")
    public String result;
    @Exported
    @SerializedKey("invitelink")
    public String inviteLink;
    @Exported
    @SerializedKey("token")
    public String token;
    @Exported
    @SerializedKey("invite_content")
    public String inviteContent;

    public InviteLinkResult(JSONObject json) throws JSONException {
        // result is required and throws JSONException when absent. The other three fields fall
        // back to an empty string.
        super(json);
        this.result = json.getString("result");
        this.inviteLink = json.optString("invitelink");
        this.token = json.optString("token");
        this.inviteContent = json.optString("invite_content");
    }

    /**
     * Exceptions from the constructor propagate to the caller.
     */
    public static InviteLinkResult fromJsonObject(JSONObject json) throws JSONException {
        return new InviteLinkResult(json);
    }


}
