/*
 * Gathers the login flow's string keys, server error codes, login-type and user-type identifiers,
 * SDK result names and app IDs. It adds four static helpers that read login-type strings. A stored
 * login type is colon-separated: usually "type:name", but for authcode and proxy logins
 * "authcode:source:name", where the second segment is the login method. getLoginTypeAndName turns
 * either form into a {type, name} pair, and getSourceLoginType reports whether the first segment
 * is authcode or proxy. is3rdLoginType classifies a bare type, and isCompanyLimit classifies an
 * error code. The helpers read only constants, so they share no mutable state and can run in any
 * order.
 */
package cn.norvavio.moffice.main.constant;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.HashMap;

public class WPSQingLoginConstant {

    public static final String BIG_STYLE = "heavypic";

    public static final String MIDDLE_STYLE = "lightpic";

    public static final String SMALL_STYLE = "text";

    /**
     * Same text as LoginCoreConstant.RESULT_OK.
     */
    public static final String RESULT_OK = "ok";

    public static final String SESSION_ID_VALID = "SessionIdValid";

    public static final String IS_EXIST_BIOMETRICS = "isExistBiometrics";

    //错误码部分
    /* 用户未登录 */
    public static final String ERR_USER_NOT_LOGIN = "userNotLogin";

    /* 用户不存在 */
    public static final String ERR_USER_NOT_EXISTS = "UserNotExists";

    /* 帐号状态异常 */
    public static final String ERR_ABNORMAL_ACCOUNT_STATUS = "AbnormalAccountStatus";

    /* 企业帐号被停用 */
     public static final String COMPANY_SUSPEND = "CompanySuspend";
    /**
     * A separate code from COMPANY_SUSPEND; "CompanySuspend" and "CompanyAccountSuspend" never
     * match each other.
     */
    public static final String ERR_COMPANY_ACCOUNT_SUSPEND = "CompanyAccountSuspend";

    /* 帐号限制ip */

    public static final String COMPANY_IP_LIMIT = "CompanyLimitIP";
    /**
     * Same text as COMPANY_IP_LIMIT, which is the name isCompanyLimit checks.
     */
    public static final String ERR_COMPANY_LIMIT_IP = "CompanyLimitIP";

    /* 帐号限制设备 */
    public static final String COMPANY_DEVICE_LIMIT = "CompanyLimitDevice";
    /**
     * Same text as COMPANY_DEVICE_LIMIT, which is the name isCompanyLimit checks.
     */
    public static final String ERR_COMPANY_LIMIT_DEVICE = "CompanyLimitDevice";

    /** 用户帐号被停用 */
    public static final String USER_SUSPEND = "UserSuspend";

    /**
     * 第二次验证失败
     */
    public static final String SECOND_VERIFY_FAIL = "SecondVerifyFail";

    /**
     * 需要二次验证
     */
    public static final String NEED_SECOND_VERIFY = "NeedSecondVerify";

    /**
     * Not counted as third-party by is3rdLoginType.
     */
    public static final String LOGINTYPE_WPS = "wps";

    /**
     * QQ登录
     */
    public static final String LOGINTYPE_QQ = "qq";


    /**
     * 微信登录
     */
    public static final String LOGINTYPE_WECHAT = "wechat";

    /**
     * 企业微信登录
     */
    public static final String LOGINTYPE_WORK_WECHAT = "work_wechat";

    /**
     * 新浪登录
     */
    public static final String LOGINTYPE_SINA = "sina";

    /**
     * Xiaomi, lenovo, huawei and honor all count as third-party in is3rdLoginType; yahoo does not.
     */
    public static final String LOGINTYPE_XIAOMI = "xiaomi";

    public static final String LOGINTYPE_LENOVO = "lenovo";

    public static final String LOGINTYPE_HUAWEI = "huawei";

    public static final String LOGINTYPE_HONOR = "honor";

    public static final String LOGINTYPE_YAHOO = "yahoo";


    /**
     * 谷歌登录
     */
    public static final String LOGINTYPE_GOOGLE = "google";

    /**
     * Line登录
     */
    public static final String LOGINTYPE_LINE = "line";

    /**
     * Face book登录
     */
    public static final String LOGINTYPE_FACEBOOK = "facebook";


    /**
     * twitter登录
     */
    public static final String LOGINTYPE_TWITTER = "twitter";

    /**
     * drop box登录
     */
    public static final String LOGINTYPE_DROPBOX = "dropbox";

    /**
     * 中国电信账号登录
     */
    public static final String LOGINTYPE_CHINANET = "chinanet";

    /**
     * 中国移动账号登录
     */
    public static final String LOGINTYPE_CHINA_MOBILE = "china_mobile";

    /**
     * 中国移动账号登录
     */
    public static final String LOGINTYPE_CMCC = "cmcc";

    /**
     * 教育邮箱账号登录
     */
    public static final String LOGINTYPE_COREMAILEDU = "coremailedu";

    /**
     * dingding账号登录
     */
    public static final String LOGINTYPE_DINGDING = "dingtalk";

    /**
     * 邮箱登录
     */
    public static final String LOGINTYPE_EMAIL = "email";

    /**
     * 登录方式 PhoneSms登录
     */
    public static final String LOGINTYPE_PHONE_SMS = "phone_sms";
    /**
     * 登录方式 Phone(密码)登录
     */
    public static final String LOGINTYPE_PHONE = "phone";

    /**
     * 账号密码登录
     */
    public static final String LOGINTYPE_ACCOUNT_PWD = "phone";

    /**
     * 登录方式 AuthCode授权登录
     */
    public static final String LOGINTYPE_AUTH_CODE = "authcode";

    /**
     * 登录方式 PROXY代理登录
     */
    public static final String LOGINTYPE_PROXY = "proxy";

    /**
     * Never equal to LOGINTYPE_DINGDING ("dingtalk") under equals or equalsIgnoreCase, so
     * is3rdLoginType returns false for it.
     */
    public static final String LOGINTYPE_DINGDING_PRO = "dingtalkpro";

    /**
     *抛开以上的其它方式
     */
    public static final String LOGINTYPE_OTHER = "other";

    /**
     *Pass Key登录方式
     */
    public static final String LOGINTYPE_PASS_KEY = "passkey";

    /**
     * 企业用户
     */
    public static final String COMPANY_UTYPE = "company";

    public static final String SSO_UTYPE = "sso";

    public static final String UUSAFE_UTYPE = "uusafe";

    /**
     * + 类型用户
     */
    public static final String PLUS_UTYPE = "plus";

    /**
     * 第三方用户
     */
    public static final String THIRD_PART_UTYPE = "third_part";

    /**
     * 内部短信验证用户
     */
    public static final String LOCAL_PHONE_SMS_UTYPE = "local_phone_sms";


    /**
     * 网页短信验证用户
     */
    public static final String WEB_PHONE_SMS_UTYPE = "web_phone_sms";

    /**
     * 网页账号密码登录
     */
    public static final String WEB_ACCOUNT_LOGIN_UTYPE = "web_account_login";

    /**
     * 账号密码登录
     */
    public static final String ACCOUNT_LOGIN = "account_login";

    /**
     * 密码错误
     */
    public static final String ERR_WRONG_PASSWORD = "wrongPassword";

    /**
     * 接口请求频率超限
     */
    public static final String ERR_RATE_LIMIT = "apiRateLimitExceede";

    /**
     * 用户已迁移
     */
    public static final String ERR_UZONE_MIGRATED = "UserMigrated";

    /**
     * 密码强度不足错误码
     */
    public static final String ERR_PASSWORD_WEAK = "PasswordWeak";

    /**
     * Same text as ERR_PASSWORD_WEAK; either constant matches the same server code.
     */
    public static final String ERR_PASS_WORK_WEAK = "PasswordWeak";

    /** 无效帐号 */
    public static final String ERR_INVALID_ACCOUNT = "InvalidAccount";

    /**
     * Upper-case with underscores, unlike the camel-case codes around it; exact comparisons need
     * this form.
     */
    public static final String ERR_SET_DEVICES_OFFLINE = "SET_MY_DEVICE_OFFLINE";

    /** 受限的操作 */
    public static final String ERR_Not_ALLOWED_OPERATE = "NotAllowedOperated";

    public static final String ERR_TOKEN_ERROR = "TokenError";

    public static final String ERR_PASSKEY_NOT_EXISTS = "PasskeyNotExists";

    public static final String ERR_CHINA_MOBILE_SERVER = "ChinaMobileServerErr";

    public static final String ERR_FORBIDDEN_REGISTER_WITH_VIRTUAL_PHONE = "ForbiddenRegisterWithVirtualPhone";

    /* 帐号正在升级的错误码 */
    public static final String SERVER_ERROR_ACCOUNT_UPGRADING = "AccountUpgrading";

    /**
     * Same text as SERVER_ERROR_ACCOUNT_UPGRADING.
     */
    public static final String ERR_ACCOUNT_UPGRADING = "AccountUpgrading";

    /* 失败回调钉钉SDK */
    public static final String DD_RESULT_FAILED = "RESULT_FAILED";

    /* 成功回调钉钉SDK */
    public static final String DD_RESULT_OK = "RESULT_OK";

    /**
     * Third DingTalk SDK result string next to DD_RESULT_OK and DD_RESULT_FAILED.
     */
    public static final String DD_RESULT_USER_CANCEL = "RESULT_USER_CANCEL";

    /**
     * 15 × 60 × 1000 = 900,000 ms, far below the int limit, so int arithmetic cannot overflow.
     */
    public static final int REQUEST_INTERVAL = 15 * 60 * 1000;

    public static final int REQUEST_NUM_INTERVAL = 10; //请求上限，即15分钟内最多请求10次。

    public static final String NOT_ACCOUNT_REQUEST_NUM = "not_account_request_num"; //未登录请求次数

    public static final String NOT_ACCOUNT_REQUEST_TIME = "not_account_request_time"; //未登录请求时间

    /**
     * Same text as LoginCoreConstant.KEY_RESULT.
     */
    public static final String RESULT = "result";
    public static final String MSG = "msg";

    /**
     * 100 × 1024 × 1024 = 104,857,600.
     */
    public static final int TRAFFIC_100M = 104857600;

    /**
     * 是否关联过登录成功条目
     */
    public static final String RELATE_SUCCESS_LOGIN = "relate_success_login";


    /**
     * 第三方登录的tag
     */
    public static final String THIRD_PARTY_LOGIN = "third_party_login";

    public static final String TO_OTHER_PHONE = "to_other_phone";

    public static final String TENCENT_LOGIN = "tencent_login";

    public static final String TELECOM_LOGIN = "telecom_login";

    public static final String CMCC_LOGIN = "cmcc_login";

    /**
     * The literal text "undefined", not a null or missing value, so it must be tested with equals.
     */
    public static final String SSID_UNDEFINED = "undefined";

    public static final String LOGIN_SSID = "ssid";

    public static final String LOGIN_TYPE = "type";

    public static final String SELECT_REGION = "select_region";

    public static final String REGION_LIST_NAME = "region_list_name";

    public static final String REGION_LIST_KEY = "region_list_key";

    /**
     * Same text as LOGINTYPE_EMAIL, so an equals check cannot tell this click type from that login
     * type.
     */
    public static final String TYPE_CLICK_EMAIL = "email";

    public static final String TYPE_CLICK_REGISTER = "register";

    /* 已经登录了所允许的登录最大数量 */
    public static final String ERR_ALREADY_ALL_LOGIN = "alreadyAllLogin";


    /**
     * Upper-case, so equals against the lower-case LOGINTYPE_CMCC is false; only equalsIgnoreCase
     * matches them.
     */
    public static final String OPERATOR_CMCC_TYPE = "CMCC"; //中国移动运营商

    public static final String OPERATOR_CTCC_TYPE = "CTCC"; //中国电信运营商

    public static final String OPERATOR_CUCC_TYPE = "CUCC"; //中国联通运营商

    public static final String LOGIN_PRE_USERS = "login_pre_users";

    public static final String LOGIN_SELECT_USERS = "login_select_users";

    public static final String LOGIN_DEVICES_NUMS = "login_devices_nums";

    public static final String LOGIN_LIMIT_ACCOUNT = "login_limit_account";

    public static final String ACTION_QING_SERVICE = "cn.norvavio.moffice.qing.service";

    /**
     * Includes the leading plus sign.
     */
    public static final String DEFAULT_REGION = "+86";
    public static final String LOGIN_TAG = "qing_login";

    //密钥别名
    public static final String KEY_ALIAS = "moffice";

    /**
     * Simple class name of javax.net.ssl.SSLPeerUnverifiedException, without its package.
     */
    public static final String ERR_NET_SSL_CODE = "SSLPeerUnverifiedException"; //ssl异常

    //sina登录
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String SINA_SCOPE = "invitation_write";

    /**
     * A fully qualified class name kept as plain text, so the compiler does not check it; moving
     * or renaming that class means editing this string.
     */
    public static final String WPS_QING_SERVICE_CLASS = "cn.norvavio.moffice.main.cloud.roaming.service.WPSQingService";

    /**
     * This field and the next are instance fields with neither static nor final, so they are read
     * through an instance and only from the same package.
     */
    String QING_CLOUD_FILE_FID_KEY = "QING_CLOUD_FILE_FID_KEY";

    String QING_CLOUD_FILE_LID_KEY = "QING_CLOUD_FILE_LID_KEY";

    public static final String ERR_OAUTH_BIND = "UserHasBindedOAuth";

    /**
     * Same text as ERR_OAUTH_BIND.
     */
    public static final String ERR_USER_HAS_BINDED_OAUTH = "UserHasBindedOAuth";

    public static final String ERR_IS_BIND_AND_AUTH = "isBindAndAuth";

    public static final String ERR_IS_ONLY_AUTH = "isOnlyAuth";

    public static final String WPS_JS_NAME = "qing";

    /**
     * Simple class name of java.net.ConnectException, without its package.
     */
    public static final String ERR_NET_CONNECT_CODE = "ConnectException";

    public static final String WECHAT_MINIPROGRAM_ID = "YOUR_WECHAT_MINIPROGRAM_ID"; // 微信分享 个人小程序id

    public static final String WECHAT_NEWSHARE_MINIPROGRAM_ID = "YOUR_WECHAT_NEWSHARE_MINIPROGRAM_ID"; // 微信分享 协作小程序id

    public static final String WECHAT_FILE_HELPER_MINIPROGRAM_ID = "YOUR_WECHAT_FILE_HELPER_MINIPROGRAM_ID";  // 微信分享文件助手小程序id

    @SuppressLint("PasswordHardCodeError")
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"; // 个人版小程序APP_ID

    public static final String WECHAT_NEWSHARE_APP_ID = "YOUR_WECHAT_NEWSHARE_APP_ID"; //协作小程序APP_ID

    public static final String DINGDING_APP_ID = "YOUR_DINGTALK_APP_ID"; // 钉钉分享appId

    private static HashMap<String, Integer> sLoginTypeTextMap;

    private static HashMap<String, Integer> mOperatorTypeNameMap;

    /**
     * Non-final static shared by every caller; it starts empty and any code can reassign it.
     */
    public static String qrcodeDirectUrl = "";

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String STYLE_CHANGE_LOGIN_BOTTOM = "bottom";

    public static final String STYLE_CHANGE_LOGIN_FLOAT = "float";


    /**
     * Splits a colon-separated login type into {type, name}, using empty strings for missing
     * parts; the result is never null. For authcode or proxy, in any case, the first segment is
     * skipped: "proxy:qq:n" gives {"qq", "n"}. Otherwise the first segment is the type: "qq:n"
     * gives {"qq", "n"} and "qq" gives {"qq", ""}. Segments beyond those each branch reads are
     * ignored.
     */
    public static String[] getLoginTypeAndName(String loginType) {
        String[] result = {"",""};
        if (loginType == null || loginType.length() == 0) {
            return result;
        }
        String[] loginTypes = loginType.split(":");
        // split drops trailing empty strings, so input made only of colons, such as "::", yields
        // an empty array; this returns {"", ""} for it.
        if (loginTypes == null || loginTypes.length == 0) {
            return result;
        }

        String type = loginTypes[0];

        //如果是授权登录，则第二段是登录方式，第三段是名称。
        //如果是代理登录，则第二段是登录方式，第三段是名称。
        if(LOGINTYPE_AUTH_CODE.equalsIgnoreCase(type) || LOGINTYPE_PROXY.equalsIgnoreCase(type)) {
            // A bare "authcode" has length 1, so both slots stay empty.
            if (loginTypes.length > 1 && !TextUtils.isEmpty(loginTypes[1])) {
                result[0] = loginTypes[1];
            }
            if (loginTypes.length > 2 && !TextUtils.isEmpty(loginTypes[2])) {
                result[1] = loginTypes[2];
            }
        } else {
            // Copied even when empty: ":n" gives {"", "n"}.
            result[0] = type;
            if (loginTypes.length > 1 && !TextUtils.isEmpty(loginTypes[1])) {
                result[1] = loginTypes[1];
            }
        }
        return result;
    }


    /**
     * 授权或代理登录时返回其来源登录方式，否则返回空串
     */
    public static String getSourceLoginType(String loginType) {
        if (TextUtils.isEmpty(loginType)) {
            return "";
        }
        // Only the first segment matters, and it comes back in its original case: "AuthCode:qq:n"
        // returns "AuthCode", while "qq:n" returns "".
        String type = loginType.split(":")[0];
        if (LOGINTYPE_AUTH_CODE.equalsIgnoreCase(type) || LOGINTYPE_PROXY.equalsIgnoreCase(type)) {
            return type;
        }
        return "";
    }


    /**
     * Tests the whole argument, not its first segment, so "qq:n" returns false; pass the type slot
     * from getLoginTypeAndName instead. Null returns false because each constant's
     * equalsIgnoreCase(null) is false. wps, yahoo, cmcc, email, phone, passkey and dingtalkpro are
     * absent from the list and return false.
     */
    public static boolean is3rdLoginType(String loginType) {
        return LOGINTYPE_QQ.equalsIgnoreCase(loginType)
                || LOGINTYPE_WECHAT.equalsIgnoreCase(loginType)
                || LOGINTYPE_WORK_WECHAT.equalsIgnoreCase(loginType)
                || LOGINTYPE_SINA.equalsIgnoreCase(loginType)
                || LOGINTYPE_XIAOMI.equalsIgnoreCase(loginType)
                || LOGINTYPE_LENOVO.equalsIgnoreCase(loginType)
                || LOGINTYPE_GOOGLE.equalsIgnoreCase(loginType)
                || LOGINTYPE_LINE.equals(loginType)
                || LOGINTYPE_FACEBOOK.equalsIgnoreCase(loginType)
                || LOGINTYPE_TWITTER.equalsIgnoreCase(loginType)
                || LOGINTYPE_DROPBOX.equalsIgnoreCase(loginType)
                || LOGINTYPE_CHINANET.equalsIgnoreCase(loginType)
                || LOGINTYPE_CHINA_MOBILE.equalsIgnoreCase(loginType)
                || LOGINTYPE_COREMAILEDU.equalsIgnoreCase(loginType)
                || LOGINTYPE_DINGDING.equalsIgnoreCase(loginType)
                || LOGINTYPE_HUAWEI.equalsIgnoreCase(loginType)
                || LOGINTYPE_HONOR.equalsIgnoreCase(loginType);
    }

    /**
     * Case-sensitive: true only for "CompanyLimitDevice" and "CompanyLimitIP", texts the
     * ERR_COMPANY_LIMIT_* constants share. "CompanySuspend" and null return false.
     */
    public static boolean isCompanyLimit(final String errcode){
        return COMPANY_DEVICE_LIMIT.equals(errcode) || COMPANY_IP_LIMIT.equals(errcode);
    }

}
