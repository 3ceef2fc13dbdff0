package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class BindStatus extends YunData {
    @Exported
    @SerializedKey("userid")
    public String emailStatus;

    @Exported
    @SerializedKey("emailValue")
    public String emailValue;

    @Exported
    @SerializedKey("phoneValue")
    public String phoneValue;

    @Exported
    @SerializedKey("qqNickName")
    public String qqNickName;

    @Exported
    @SerializedKey("sinaNickName")
    public String sinaNickName;

    @Exported
    @SerializedKey("wechatNickName")
    public String wechatNickName;

    @Exported
    @SerializedKey("isBindWechat")
    public boolean isBindWechat;

    @Exported
    @SerializedKey("xiaomiNickName")
    public String xiaomiNickName;

    /**
     * Every provider block is optional. A missing or non-object block leaves its fields null, and
     * isBindWechat false. A null object throws NullPointerException.
     */
    public BindStatus(JSONObject object) {
        super(object);
        JSONObject emailObject = object.optJSONObject("email");
        if (emailObject != null) {
            // emailStatus and emailValue come from the nested email object, not from top-level
            // keys.
            emailStatus = emailObject.optString("status");
            emailValue = emailObject.optString("value");
        }
        JSONObject phoneObject = object.optJSONObject("phone");
        if (phoneObject != null) {
            phoneValue = phoneObject.optString("value");
        }
        JSONObject qqObject = object.optJSONObject("qq");
        if (qqObject != null) {
            qqNickName = qqObject.optString("nickname");
        }
        JSONObject sinaObject = object.optJSONObject("sina");
        if (sinaObject != null) {
            sinaNickName = sinaObject.optString("nickname");
        }
        JSONObject wechatObject = object.optJSONObject("wechat");
        if (wechatObject != null) {
            wechatNickName = wechatObject.optString("nickname");
            // Set whenever a wechat object is present, even if its nickname is empty.
            isBindWechat = true;
        }
        JSONObject xiaomiObject = object.optJSONObject("xiaomi");
        if (xiaomiObject != null) {
            xiaomiNickName = xiaomiObject.optString("nickname");
        }
    }
}
