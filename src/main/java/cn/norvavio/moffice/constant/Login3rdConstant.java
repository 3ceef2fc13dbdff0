/*
 * Holds string constants for login types, carrier operator types and user-type values in a holder
 * that cannot be instantiated and exposes a single INSTANCE. Each value is a fixed token kept
 * exactly as written, so editing one changes the token every reader of that constant receives.
 */
package cn.norvavio.moffice.constant;

public final class Login3rdConstant {
    public static final Login3rdConstant INSTANCE = new Login3rdConstant();
    public static final String LOGINTYPE_CMCC_LOGIN = "cmcc_login";
    public static final String LOGINTYPE_DINGDING = "dingtalk";
    public static final String LOGINTYPE_DINGDING_PRO = "dingtalkpro";
    public static final String LOGINTYPE_FACEBOOK = "facebook";
    public static final String LOGINTYPE_GOOGLE = "google";
    public static final String LOGINTYPE_HONOR = "honor";
    public static final String LOGINTYPE_HUAWEI = "huawei";
    public static final String LOGINTYPE_LINE = "line";
    public static final String LOGINTYPE_PASS_KEY = "passkey";
    public static final String LOGINTYPE_PHONE_SMS = "phone_sms";
    public static final String LOGINTYPE_QQ = "qq";
    public static final String LOGINTYPE_SINA = "sina";
    public static final String LOGINTYPE_WECHAT = "wechat";
    public static final String LOGINTYPE_WORK_WECHAT = "work_wechat";
    public static final String LOGINTYPE_WPS = "wps";
    public static final String LOGINTYPE_XIAOMI = "xiaomi";
    /**
     * The three OPERATOR_ values are upper-case, unlike the lower-case LOGINTYPE_ values, so their
     * case must be kept when comparing or editing them.
     */
    public static final String OPERATOR_CMCC_TYPE = "CMCC";
    public static final String OPERATOR_CTCC_TYPE = "CTCC";
    public static final String OPERATOR_CUCC_TYPE = "CUCC";
    /**
     * The three _UTYPE values form a separate group of user-type tokens from the LOGINTYPE_ values
     * above.
     */
    public static final String THIRD_PART_UTYPE = "third_part";
    public static final String WEB_ACCOUNT_LOGIN_UTYPE = "web_account_login";
    public static final String WEB_PHONE_SMS_UTYPE = "web_phone_sms";
    private Login3rdConstant() {
    }
}
