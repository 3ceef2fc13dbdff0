package cn.norvavio.moffice.main.constant;

import android.content.Context;

/**
 * Query parameter names and "from" values that the login core adds to the account web pages.
 */
public final class LoginBusConstant {
    public static final LoginBusConstant INSTANCE = new LoginBusConstant();

    public static final String PARAM_FROM = "from";
    public static final String PARAM_SSID = "ssid";
    public static final String PARAM_IS_ANDROID_APP = "isandroidapp";

    public static final String FROM_WPS_LOGIN_PHONE = "login_phone";
    public static final String FROM_WPS_SAFETY_VERIFY = "safety_verify";

    public static final String TO_COMPANY_LOGIN_ACTION = "/v1/companylogin";

    public static final String LOGINTYPE_PHONE_SMS = "phone_sms";

    private LoginBusConstant() {
    }

    /**
     * The name shown for a login type in messages: the type itself.
     */
    public String getTextByLoginType(Context context, String loginType) {
        return loginType == null ? "" : loginType;
    }
}
