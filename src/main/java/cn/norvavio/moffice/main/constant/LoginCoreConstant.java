/*
 * Collects the string keys, HTTP header and cookie names, server error codes, logout modes and
 * expiry defaults the login core works with, plus a fixed list of passport API paths. The String
 * and long fields are compile-time constants. FILTER_SIGN_API is the one list, and the static
 * initializer builds it once when the class loads. The nested Companion keeps no state: its
 * getters return outer constants, and its shared instance sits in the Companion field. No call
 * order is needed, because nothing here changes after loading.
 */
package cn.norvavio.moffice.main.constant;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Lists;

/**
 * Shared keys, names and error codes for the login core. Public constants are read directly; the
 * five private keys are reachable only through Companion.
 */
public final class LoginCoreConstant {

    /**
     * Built with a null marker, which the public Companion constructor ignores before running the
     * private no-arg one.
     */
    public static final Companion Companion = new Companion(null);
    public static final String SP_LOGIN_NAME = "sp_login_core_name";

    public static final String SP_LOGIN_WPS365_NAME = "sp_login_365_core_name";

    public static final String SP_LOGIN_BACKUP_NAME = "sp_login_core_backup_name";

    public static final String LOG_HEAD = "LoginCore";

    /**
     * 259,200,000 ms is 72 hours (3 × 24 × 3,600,000).
     */
    public static final long DEFAULT_EXPIRES_INMILLIS = 259200000L;

    /**
     * 86,400,000 ms is 24 hours, one third of DEFAULT_EXPIRES_INMILLIS.
     */
    public static final long DEFAULT_NEAR_EXPIRES_MILLIS = 86400000L;

    public static final String FUNC_NAME = "account_sdk_for_web";

    /**
     * Error codes are compared as exact text, so their case must stay as written.
     * ERR_USER_NOT_LOGIN and ERR_COOKIE_NOT_FOUND start lower-case, while the other codes are
     * capitalised.
     */
    public static final String ERR_NOT_FOUND = "NotFound";

    public static final String ERR_SESSION_ID_NOT_EXIST = "SessionIDNotExist";

    public static final String ERR_TOKEN_EXPIRED = "TokenExpired";

    public static final String ERR_TOKEN_INVALID = "TokenInvalid";

    /**
     * Same text as WPSQingLoginConstant.ERR_USER_NOT_LOGIN, so a value check treats the two
     * constants as one code.
     */
    public static final String ERR_USER_NOT_LOGIN = "userNotLogin";

    public static final String ERR_COOKIE_NOT_FOUND = "cookieNotFound";

    public static final String ERR_STORAGE_DATA_NOT_FOUND = "StorageDataNotFound";

    public static final String IS_UPDATE_SESSION = "is_update_session";

    public static final String KEY_USER_PROFILE = "key_user_profile";

    public static final String KEY_WPS_SESSION = "key_wps_session";

    public static final String KEY_ERR_DATA = "err_data";

    public static final String KEY_PRI = "key_pri";

    public static final String KEY_PUB = "key_pub";

    public static final String KEY_SAFE_SESSION = "key_safe_session";

    public static final String KEY_URI = "uri";

    public static final String KEY_ECDSA_SOURCE = "source";

    public static final String KEY_APP_VERSION = "key_app_version";

    public static final String KEY_NET_TYPE = "net_type";

    public static final String KEY_RESULT = "result";

    public static final String KEY_ERR_MSG = "errmsg";

    public static final String KEY_ERR_RESULT = "err_result";

    public static final String KEY_FAIL_RESULT = "fail";

    public static final String KEY_SUCCESS_RESULT = "success";

    public static final String KEY_OFFLINE_ACTION = "offline";

    public static final String KEY_START_ACTION = "start";

    public static final String KEY_METHOD = "method";

    public static final String KEY_DURATION = "duration";

    public static final String KEY_AUTO_LOGIN_TAG = "auto_login_tag";

    public static final String KEY_REFRESH_TAG = "key_refresh";

    public static final String KEY_REFRESH_PROCESS_TAG = "key_refresh_process";

    public static final String KEY_REFRESH_SESSION_TIME = "key_refresh_session_time";

    public static final String KEY_REFRESH_SESSION_NET_TIME = "key_refresh_session_net_time";

    public static final String KEY_REFRESH_SESSION_LAUNCH_TIME = "key_refresh_session_launch_time";

    public static final String API_SIGN_NO_NEED = "api_sign_no_need";

    public static final String HEADER_X_AUTH_DEBUG = "x-auth-debug";

    public static final String HEADER_X_POP_TOKEN = "X-Pop-Token";

    public static final String HEADER_COOKIE = "Cookie";

    public static final String USERID = "userid";

    /**
     * Same text as COOKIE_NAME_WPSSID, so no value comparison can tell the two apart. WPS_SID and
     * WPS_SIDS are distinct names because of the underscore.
     */
    public static final String WPSSID = "wpssid";

    public static final String WPS_SID = "wps_sid";

    public static final String WPS_SIDS = "wps_sids";

    public static final String HTTPS = "https://";

    public static final String KEY_API_ACTION = "action";

    public static final String KEY_API_ALIAS = "api_alias";

    public static final String KEY_CODE_CHALLENGE = "code_challenge";

    public static final String KEY_CODE_VERIFIER = "code_verifier";

    public static final String RESULT_OK = "ok";

    public static final String COOKIE_NAME_APPV = "appv";

    public static final String COOKIE_NAME_CV = "cv";

    public static final String COOKIE_NAME_UID = "uid";

    public static final String COOKIE_NAME_CID = "cid";

    /**
     * Holds the same text as COOKIE_NAME_KSO_SID; editing one alone makes the two diverge.
     */
    public static final String KSO_SID = "kso_sid";

    public static final String COOKIE_NAME_WPSSID = "wpssid";

    public static final String COOKIE_NAME_ITK = "itk";

    public static final String COOKIE_NAME_RTK = "rtk";

    public static final String COOKIE_NAME_RTK_S = "rtk_s";

    public static final String COOKIE_NAME_RTK_C = "rtk_c";

    public static final String COOKIE_NAME_RTK_P = "rtk_p";

    public static final String COOKIE_NAME_KSO_SID = "kso_sid";

    public static final String COOKIE_NAME_COA_ID = "coa_id";

    public static final String COOKIE_NAME_EXP = "exp";

    public static final String COOKIE_NAME_NEXP = "nexp";

    public static final String COOKIE_NAME_KU = "_ku";

    /**
     * ITK_TAG equals COOKIE_NAME_ITK, and RTK_P_TAG equals COOKIE_NAME_RTK_P.
     */
    public static final String ITK_TAG = "itk";

    public static final String RTK_P_TAG = "rtk_p";

    public static final String PAYLOAD_HTU = "htu";

    public static final String PAYLOAD_HTM = "htm";

    /**
     * Same text as COOKIE_NAME_CV.
     */
    public static final String PAYLOAD_CV = "cv";

    public static final String PAYLOAD_IAT = "iat";

    public static final String KEY_COOKIES_MODEL = "cookies_model";

    public static final String KEY_COOKIES_MODEL_ENCRY = "cookies_key";

    public static final String KEY_TRANS_GRANT_TOKEN = "key_trans_grant_token";

    public static final String KEY_TRANS_GRANT_AUTHORIZE_CODE = "key_trans_grant_authorize_code";

    /**
     * Each private key has a Companion getter named get plus the constant's name, e.g.
     * getKEY_KWTID_DATA().
     */
    private static final String KEY_KWTID_DATA = "key_kwtid_data";

    private static final String KEY_KWTID_CREATE_TIME = "key_kwtid_create_time";

    private static final String KEY_TRANS_GT_DATA = "key_trans_gt_data";

    private static final String KEY_TRANS_GAC_DATA = "key_trans_gac_data";

    private static final String KEY_MARK_LOCAL_KEY = "key_mark_local_key";

    public static final String KEY_OPERATION_COOKIE = "operationCookie";

    public static final String KEY_RTK_INVALID_RESULT = "rtk_invalid";

    public static final String LOGOUT_MODE_ALL = "all";

    public static final String LOGOUT_MODE_OTHERS = "others";

    public static final String LOGOUT_MODE_NONE = "none";

    public static final String LOGOUT_MODE_FLUSH = "flush";

    /**
     * Assigned once in the static block below; also exposed through
     * Companion.getFILTER_SIGN_API().
     */
    public static final List<String> FILTER_SIGN_API;

    static {
        // Fourteen paths, twelve of them under /passport/secure/api. The other two are
        // /passport/api/switch_users, which has no secure segment unlike switch_user, and
        // /api/account/passport/upgrade. Entries are bare paths without host or query.
        List<String> list = Lists.asList(new String[]{"/passport/secure/api/login", "/passport/secure/api/logout", "/passport/secure/api/grant_token", "/passport/secure/api/grant_authorize_code", "/passport/secure/api/switch_user", "/passport/api/switch_users", "/passport/secure/api/register", "/passport/secure/api/upgrade", "/passport/secure/api/passkey/register/options", "/passport/secure/api/passkey/register", "/passport/secure/api/passkey/register/delete", "/passport/secure/api/passkey/register/login", "/passport/secure/api/passkey/register/list", "/api/account/passport/upgrade"});
        FILTER_SIGN_API = list;
    }

    public static final class Companion {

        /**
         * Public so the outer class can create the instance; the marker is never read, and the
         * body only runs the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getKEY_KWTID_CREATE_TIME() {
            return LoginCoreConstant.KEY_KWTID_CREATE_TIME;
        }

        public final String getKEY_KWTID_DATA() {
            return LoginCoreConstant.KEY_KWTID_DATA;
        }

        public final String getKEY_TRANS_GT_DATA() {
            return LoginCoreConstant.KEY_TRANS_GT_DATA;
        }

        public final String getKEY_TRANS_GAC_DATA() {
            return LoginCoreConstant.KEY_TRANS_GAC_DATA;
        }

        public final String getKEY_MARK_LOCAL_KEY() {
            return LoginCoreConstant.KEY_MARK_LOCAL_KEY;
        }

        /**
         * Returns the very object held by the public field, so both routes see the same contents.
         */
        public final List<String> getFILTER_SIGN_API() {
            return LoginCoreConstant.FILTER_SIGN_API;
        }

        /**
         * Empty, so Companion carries no per-instance state and any instance behaves the same.
         */
        private Companion() {
        }
    }
}
