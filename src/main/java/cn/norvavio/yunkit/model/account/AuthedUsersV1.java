/*
 * Login-user listing read entirely by Gson rather than by hand. fromJsonObject turns the
 * JSONObject into text and lets a freshly configured converter fill the fields, including the
 * nested User list. Fields absent from the JSON keep Java defaults: null, false or 0.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class AuthedUsersV1 extends YunData {
    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("users")
    public List<User> users;

    @Expose
    @SerializedName("need_register")
    public boolean needRegister;

    @Expose
    @SerializedName("is_email_register")
    public boolean isEmailRegister;

    @Expose
    @SerializedName("auth_type")
    public String authType;

    @Expose
    @SerializedName("in_plus_whitelist")
    public boolean inPlusWhitelist;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("reason")
    public String reason;

    @Expose
    @SerializedName("is_all_login")
    public boolean isAllLogin;

    @Expose
    @SerializedName("login_account_num_limit")
    public int loginAccountNumLimit;

    @Expose
    @SerializedName("select_rule")
    public String selectRule;

    /**
     * Repeats the steps of YunData.getGson followed by fromJson; a null object throws
     * NullPointerException at toString, and malformed text raises Gson's JsonSyntaxException.
     */
    public static AuthedUsersV1 fromJsonObject(JSONObject object) {
        String data = object.toString();
        JsonConverterBuilder t = new JsonConverterBuilder();
        t.configure();
        return t.build().fromJson(data, AuthedUsersV1.class);
    }

    /**
     * Static nested class, unlike AuthedUsers.AuthedUser, so instances need no enclosing
     * AuthedUsersV1 and Gson can build them directly.
     */
    public static class User extends YunData {
        @Expose
        @SerializedName("userid")
        public String userid;

        @Expose
        @SerializedName("nickname")
        public String nickname;

        @Expose
        @SerializedName("avatar_url")
        public String avatarUrl;

        @Expose
        @SerializedName("is_login")
        public boolean isLogin;

        @Expose
        @SerializedName("is_company_account")
        public boolean isCompanyAccount;

        /**
         * Held as long, so company ids beyond int range are kept whole.
         */
        @Expose
        @SerializedName("company_id")
        public long companyId;

        @Expose
        @SerializedName("company_name")
        public String companyName;

        @Expose
        @SerializedName("company_logo")
        public String companyLogo;

        @Expose
        @SerializedName("need_tfa")
        public boolean needTfa;

        @Expose
        @SerializedName("session_status")
        public int sessionStatus;

        @Expose
        @SerializedName("reason")
        public String reason;

        @Expose
        @SerializedName("is_current")
        public boolean isCurrent;

        @Expose
        @SerializedName("loginmode")
        public String loginMode;

        @Expose
        @SerializedName("logout_reason")
        public String logoutReason;

        /**
         * Boxed Integer, so a missing or null status stays null, unlike the primitive fields,
         * which fall back to 0 or false.
         */
        @Expose
        @SerializedName("status")
        public Integer status;
    }
}
