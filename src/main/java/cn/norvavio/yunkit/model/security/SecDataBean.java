/*
 * Holds a user's company id, avatar, user id and nickname, read with org.json opt getters, so
 * missing keys give 0 or an empty string. fromJsonObject returns null for a null object instead of
 * throwing, which lets SecResp pass an absent "data" straight through. Only company_id carries
 * @Expose, so a Gson instance set to honour @Expose writes just that field.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecDataBean extends YunData {

    @Expose
    @SerializedName("company_id")
    private long companyId;

    @SerializedName("user_avatar")
    private String userAvatar;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("user_nickname")
    private String userNickname;

    public SecDataBean(JSONObject jsonObject) throws JSONException {
        this.companyId = jsonObject.optLong("company_id");
        this.userAvatar = jsonObject.optString("user_avatar");
        this.userId = jsonObject.optLong("user_id");
        this.userNickname = jsonObject.optString("user_nickname");
    }

    public static SecDataBean fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new SecDataBean(jsonObject);
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    /**
     * Takes an int but stores it into a long, so values beyond int range can come only from the
     * JSON constructor.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
