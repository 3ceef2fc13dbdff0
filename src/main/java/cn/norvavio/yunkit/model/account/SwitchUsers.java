/*
 * Models a JSON reply that carries a result, a reason and a message, a list of User account
 * entries, and flags, tokens and limits about registration and login. Each field pairs a
 * serialized key name with @Expose. fromJsonObject is the one entry point that reads JSON: it
 * turns an org.json object into an instance through a converter from JsonConverterBuilder. The
 * nested User type has no parsing code, so its values come from the same conversion of the users
 * array.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.JsonConverterBuilder;

public class SwitchUsers extends YunData {

    @SerializedName("result")
    @Expose
    public String result;

    @SerializedName("reason")
    @Expose
    public String reason;

    @SerializedName("users")
    @Expose
    public List<User> users;

    @SerializedName("need_active")
    @Expose
    public boolean needActive;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("need_register")
    @Expose
    public boolean needRegister;

    @SerializedName("need_set_password")
    @Expose
    public boolean needSetPassword;

    @SerializedName("is_second_phone")
    @Expose
    public boolean isSecondPhone;

    @SerializedName("register_token")
    @Expose
    public String registerToken;

    @SerializedName("is_email_register")
    @Expose
    public boolean isEmailRegister;

    @SerializedName("in_plus_whitelist")
    @Expose
    public boolean inPlusWhitelist;

    @SerializedName("auth_type")
    @Expose
    public String authType;

    @SerializedName("select_rule")
    @Expose
    public String selectRule;

    @SerializedName("is_all_login")
    @Expose
    public boolean isAllLogin;

    /**
     * An int, so a reply without this key and a reply with a limit of 0 both leave it at 0.
     */
    @SerializedName("login_account_num_limit")
    @Expose
    public int loginAccountNumLimit;

    @SerializedName("uzone")
    @Expose
    public String uZone;

    @SerializedName("msg")
    @Expose
    public String msg;

    /**
     * Works through text: jsonObject.toString() is parsed again by the converter, so the returned
     * object shares no state with the org.json input. The exclusion rule is set on the builder
     * before create(), so the converter it returns applies that rule. Fields that the text lacks,
     * and that the converter therefore never sets, keep Java's defaults: false, 0 or null.
     */
    public static SwitchUsers fromJsonObject(JSONObject jsonObject) {
        JsonConverterBuilder converterBuilder = new JsonConverterBuilder();
        converterBuilder.excludeFieldsWithoutExportedAnnotation();
        return converterBuilder.create().fromJson(jsonObject.toString(), SwitchUsers.class);
    }

    /**
     * One entry of the users list, filled while the outer reply is converted rather than by code
     * of its own.
     */
    public static class User extends YunData {

        @SerializedName("userid")
        @Expose
        public String userid;

        @SerializedName("nickname")
        @Expose
        public String nickname;

        @SerializedName("avatar_url")
        @Expose
        public String avatarUrl;

        /**
         * A boxed Integer, unlike the int sessionStatus below, so it can hold null where a
         * primitive can only read as 0.
         */
        @SerializedName("status")
        @Expose
        public Integer status;

        @SerializedName("loginmode")
        @Expose
        public String loginMode;

        @SerializedName("need_tfa")
        @Expose
        public boolean needTfa;

        @SerializedName("is_current")
        @Expose
        public boolean isCurrent;

        @SerializedName("company_id")
        @Expose
        public long companyId;

        @SerializedName("company_name")
        @Expose
        public String companyName;

        @SerializedName("company_logo")
        @Expose
        public String companyLogo;

        @SerializedName("is_login")
        @Expose
        public boolean isLogin;

        @SerializedName("logout_reason")
        @Expose
        public String logoutReason;

        @SerializedName("is_company_account")
        @Expose
        public boolean isCompanyAccount;

        @SerializedName("is_show_delete")
        @Expose
        public boolean isShowDelete;

        @SerializedName("session_status")
        @Expose
        public int sessionStatus;

        @SerializedName("reason")
        @Expose
        public String reason;
    }
}
