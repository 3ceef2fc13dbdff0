/*
 * Holds a user's profile read from an org.json object: account, avatar, company id, times, gender,
 * login mode, nickname, role, status and user id. Every field is final and is assigned exactly
 * once in the JSON constructor. fromJsonObject maps a null input to null, and UserProfileResultV7
 * relies on this when its data key is missing.
 */
package cn.norvavio.yunkit.model.v7.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileV7 extends YunData {
    private static final long serialVersionUID = -4546171216726591245L;

    @Expose
    @SerializedName("account")
    public final String account;

    @Expose
    @SerializedName("avatar")
    public final String avatar;

    @Expose
    @SerializedName("company_id")
    public final long companyId;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("gender")
    public final String gender;

    @Expose
    @SerializedName("login_mode")
    public final String login_mode;

    @Expose
    @SerializedName("nick_name")
    public final String nick_name;

    @Expose
    @SerializedName("regtime")
    public final long regtime;

    @Expose
    @SerializedName("role")
    public final String role;

    @Expose
    @SerializedName("status")
    public final String status;

    @Expose
    @SerializedName("user_id")
    public final String user_id;

    /**
     * Each key is read with an opt call, so a missing key gives an empty string or 0 instead of an
     * exception; for example, a payload with only account set yields companyId 0 and an empty
     * status.
     */
    public UserProfileV7(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        account = jsonObject.optString("account");
        avatar = jsonObject.optString("avatar");
        companyId = jsonObject.optLong("company_id");
        ctime = jsonObject.optLong("ctime");
        gender = jsonObject.optString("gender");
        login_mode = jsonObject.optString("login_mode");
        nick_name = jsonObject.optString("nick_name");
        regtime = jsonObject.optLong("regtime");
        role = jsonObject.optString("role");
        status = jsonObject.optString("status");
        // user_id is read with optString, so a numeric value in the payload becomes its string
        // form.
        user_id = jsonObject.optString("user_id");
    }

    public static UserProfileV7 fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserProfileV7(jsonObject);
    }
}
