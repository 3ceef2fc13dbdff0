package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonConverterBuilder;
import unnamed.SerializedKey;

public class AuthedUsersV1 extends YunData {
    @Exported
    @SerializedKey("result")
    public String result;

    @Exported
    @SerializedKey("email")
    public String email;

    @Exported
    @SerializedKey("users")
    public List<User> users;

    @Exported
    @SerializedKey("need_register")
    public boolean needRegister;

    @Exported
    @SerializedKey("is_email_register")
    public boolean isEmailRegister;

    @Exported
    @SerializedKey("auth_type")
    public String authType;

    @Exported
    @SerializedKey("in_plus_whitelist")
    public boolean inPlusWhitelist;

    @Exported
    @SerializedKey("msg")
    public String msg;

    @Exported
    @SerializedKey("reason")
    public String reason;

    @Exported
    @SerializedKey("is_all_login")
    public boolean isAllLogin;

    /**
     * A primitive int, so it reads 0 whenever it has not been set.
     */
    @Exported
    @SerializedKey("login_account_num_limit")
    public int loginAccountNumLimit;

    @Exported
    @SerializedKey("select_rule")
    public String selectRule;

    /**
     * Uses the JSON converter by class instead of reading keys by hand. A null object throws
     * NullPointerException at toString.
     */
    public static AuthedUsersV1 fromJsonObject(JSONObject object) {
        String data = object.toString();
        // Builds a fresh converter on each call, the same steps as YunData.getGson.
        JsonConverterBuilder t = new JsonConverterBuilder();
        t.configure();
        return t.build().fromJson(data, AuthedUsersV1.class);
    }

    /**
     * Static, so it can be created without an enclosing AuthedUsersV1, unlike
     * AuthedUsers.AuthedUser.
     */
    public static class User extends YunData {
        @Exported
        @SerializedKey("userid")
        public String userid;

        @Exported
        @SerializedKey("nickname")
        public String nickname;

        @Exported
        @SerializedKey("avatar_url")
        public String avatarUrl;

        @Exported
        @SerializedKey("is_login")
        public boolean isLogin;

        @Exported
        @SerializedKey("is_company_account")
        public boolean isCompanyAccount;

        @Exported
        @SerializedKey("company_id")
        public long companyId;

        @Exported
        @SerializedKey("company_name")
        public String companyName;

        @Exported
        @SerializedKey("company_logo")
        public String companyLogo;

        @Exported
        @SerializedKey("need_tfa")
        public boolean needTfa;

        @Exported
        @SerializedKey("session_status")
        public int sessionStatus;

        @Exported
        @SerializedKey("reason")
        public String reason;

        @Exported
        @SerializedKey("is_current")
        public boolean isCurrent;

        @Exported
        @SerializedKey("loginmode")
        public String loginMode;

        @Exported
        @SerializedKey("logout_reason")
        public String logoutReason;

        /**
         * Boxed Integer, so status can hold null. The primitive int fields such as sessionStatus
         * cannot.
         */
        @Exported
        @SerializedKey("status")
        public Integer status;
    }
}
