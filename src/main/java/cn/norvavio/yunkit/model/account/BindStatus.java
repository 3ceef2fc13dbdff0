/*
 * Flattens a nested bind-status JSONObject into flat fields, reading each linked service from its
 * own sub-object: email, phone, qq, sina, wechat and xiaomi. A missing sub-object leaves its
 * fields null, so null means the service is absent, while an empty string means it is present
 * without that key.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindStatus extends YunData {
    /**
     * The SerializedName keys are flat, unlike the nested keys the constructor reads, so Gson
     * output has a different shape from the input.
     */
    @Expose
    @SerializedName("emailStatus")
    public String emailStatus;

    @Expose
    @SerializedName("emailValue")
    public String emailValue;

    @Expose
    @SerializedName("phoneValue")
    public String phoneValue;

    @Expose
    @SerializedName("qqNickName")
    public String qqNickName;

    @Expose
    @SerializedName("sinaNickName")
    public String sinaNickName;

    @Expose
    @SerializedName("wechatNickName")
    public String wechatNickName;

    @Expose
    @SerializedName("isBindWechat")
    public boolean isBindWechat;

    @Expose
    @SerializedName("xiaomiNickName")
    public String xiaomiNickName;

    public BindStatus(JSONObject object) {
        super(object);
        // object must be non-null; optJSONObject returns null when the key is absent or not an
        // object.
        JSONObject emailObject = object.optJSONObject("email");
        if (emailObject != null) {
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
            // Only wechat gets a bound flag, which is true whenever its sub-object exists, even if
            // the nickname inside is empty.
            isBindWechat = true;
        }
        JSONObject xiaomiObject = object.optJSONObject("xiaomi");
        if (xiaomiObject != null) {
            xiaomiNickName = xiaomiObject.optString("nickname");
        }
    }
}
