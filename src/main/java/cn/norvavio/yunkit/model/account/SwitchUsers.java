package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;
import unnamed.JsonConverterBuilder;

public class SwitchUsers extends YunData {

    @SerializedKey("result")
    @Exported
    public String result;

    @SerializedKey("reason")
    @Exported
    public String reason;

    @SerializedKey("users")
    @Exported
    public List<User> users;

    @SerializedKey("need_active")
    @Exported
    public boolean needActive;

    @SerializedKey("email")
    @Exported
    public String email;

    @SerializedKey("need_register")
    @Exported
    public boolean needRegister;

    @SerializedKey("need_set_password")
    @Exported
    public boolean needSetPassword;

    @SerializedKey("is_second_phone")
    @Exported
    public boolean isSecondPhone;

    @SerializedKey("register_token")
    @Exported
    public String registerToken;

    @SerializedKey("is_email_register")
    @Exported
    public boolean isEmailRegister;

    @SerializedKey("in_plus_whitelist")
    @Exported
    public boolean inPlusWhitelist;

    @SerializedKey("auth_type")
    @Exported
    public String authType;

    @SerializedKey("select_rule")
    @Exported
    public String selectRule;

    @SerializedKey("is_all_login")
    @Exported
    public boolean isAllLogin;

    @SerializedKey("login_account_num_limit")
    @Exported
    public int loginAccountNumLimit;

    @SerializedKey("uzone")
    @Exported
    public String uZone;

    @SerializedKey("msg")
    @Exported
    public String msg;

    /**
     * Builds the object by key through the annotation converter. A null jsonObject throws
     * NullPointerException at toString() before any parsing starts.
     */
    public static SwitchUsers fromJsonObject(JSONObject jsonObject) {
        JsonConverterBuilder converterBuilder = new JsonConverterBuilder();
        // Only fields marked @Exported are mapped. A new field without that annotation stays at
        // its Java default even when the key is present.
        converterBuilder.excludeFieldsWithoutExportedAnnotation();
        // The object is written out as text and parsed again, so the converter sees the same keys
        // as the raw response.
        return converterBuilder.create().fromJson(jsonObject.toString(), SwitchUsers.class);
    }

    /**
     * One account entry in the users list. Its boolean, int and long fields cannot be null, so an
     * absent flag cannot be told apart from a false or zero value.
     */
    public static class User extends YunData {

        @SerializedKey("userid")
        @Exported
        public String userid;

        @SerializedKey("nickname")
        @Exported
        public String nickname;

        @SerializedKey("avatar_url")
        @Exported
        public String avatarUrl;

        /**
         * Integer rather than int, so status can be null when the key is missing. Callers must
         * check for null before unboxing.
         */
        @SerializedKey("status")
        @Exported
        public Integer status;

        @SerializedKey("loginmode")
        @Exported
        public String loginMode;

        @SerializedKey("need_tfa")
        @Exported
        public boolean needTfa;

        @SerializedKey("is_current")
        @Exported
        public boolean isCurrent;

        @SerializedKey("company_id")
        @Exported
        public long companyId;

        @SerializedKey("company_name")
        @Exported
        public String companyName;

        @SerializedKey("company_logo")
        @Exported
        public String companyLogo;

        @SerializedKey("is_login")
        @Exported
        public boolean isLogin;

        @SerializedKey("logout_reason")
        @Exported
        public String logoutReason;

        @SerializedKey("is_company_account")
        @Exported
        public boolean isCompanyAccount;

        @SerializedKey("is_show_delete")
        @Exported
        public boolean isShowDelete;

        @SerializedKey("session_status")
        @Exported
        public int sessionStatus;

        @SerializedKey("reason")
        @Exported
        public String reason;
    }
}
