/*
 * Exposes the account SDK's login, verification, SMS, third-party sign-in and device queries as
 * static calls. Each call forwards to one SDK method, and most first write a line under TAG,
 * masking tokens and codes. One YunAccount and the APIs taken from it are created lazily on first
 * use, through Kotlin Lazy delegates set up in the static initializer; the security, query and
 * third-party delegates read the YunAccount delegate when they are first used. The Companion holds
 * the logic and the outer static methods forward to it. oauthRegister and smsRegister pass the
 * resulting session to ManagerSessionAndUserHandler, and getUserInfo passes the fetched profile to
 * it.
 */
package cn.norvavio.moffice.main.api;

import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.data.CertInfo;
import cn.norvavio.yunkit.YunAccount;
import cn.norvavio.yunkit.api.account.AccountQueryApi;
import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.api.account.AccountThirdApi;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.DeviceActivityRecord;
import cn.norvavio.yunkit.model.account.DeviceTraceInfo;
import cn.norvavio.yunkit.model.account.IgnoreDeviceResult;
import cn.norvavio.yunkit.model.account.LoginResult;
import cn.norvavio.yunkit.model.account.LoginStatusInfo;
import cn.norvavio.yunkit.model.account.Passkey;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.model.account.UserMeDevices;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.account.WeChatAuthInfo;
import cn.norvavio.yunkit.model.session.Session;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import unnamed.LogHelper;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

public final class LoginSdkApi {

    /**
     * Log tag written by every Companion method that logs; getWeChatAuthInfo and ignoreDevice
     * write nothing.
     */
    public static final String TAG = "LoginCore.LoginSdkApi";
    /**
     * Built with a null marker, which only picks the public synthetic constructor and is never
     * read.
     */
    public static final Companion companion = new Companion(null);
    /**
     * A second name for the same Companion instance, so companion and Companion reach identical
     * state.
     */
    public static final Companion Companion = companion;
    /**
     * Caches the single YunAccount; the security, query and third-party API delegates all call
     * getters on this account.
     */
    private static final Lazy yunAccountDelegate;
    private static final Lazy securityApiDelegate;
    private static final Lazy accountQueryApiDelegate;
    /**
     * Resolves to the shared ManagerSessionAndUserHandler instance, which receives new sessions
     * and fetched profiles.
     */
    private static final Lazy managerSessionHandlerDelegate;
    private static final Lazy accountThirdApiDelegate;

    static {
        // Each task is the provide* entry point of the delegate it feeds.
        Function0<?> task = LoginSdkApi::provideYunAccount;
        // LazyKt.lazy defaults to synchronized mode, so a task that succeeds runs once, even when
        // threads race on first access, and later getValue calls return the cached result.
        yunAccountDelegate = LazyKt.lazy(task);
        task = LoginSdkApi::provideSecurityApi;
        securityApiDelegate = LazyKt.lazy(task);
        task = LoginSdkApi::provideAccountQueryApi;
        accountQueryApiDelegate = LazyKt.lazy(task);
        task = LoginSdkApi::provideManagerSessionHandler;
        managerSessionHandlerDelegate = LazyKt.lazy(task);
        task = LoginSdkApi::provideAccountThirdApi;
        accountThirdApiDelegate = LazyKt.lazy(task);
    }

    // Entry points used by the lazy initializers above.
    public static ManagerSessionAndUserHandler provideManagerSessionHandler() {
        return getManagerSessionHandlerDelegate();
    }

    public static AccountThirdApi provideAccountThirdApi() {
        return getAccountThirdApiDelegate();
    }

    /**
     * Builds a fresh YunAccount on every direct call; the instance shared by the Companion is the
     * one yunAccountDelegate caches after its first run.
     */
    public static YunAccount provideYunAccount() {
        return getYunAccountDelegate();
    }

    public static AccountQueryApi provideAccountQueryApi() {
        return getAccountQueryApiDelegate();
    }

    public static AccountSecurityApi provideSecurityApi() {
        return getSecurityApiDelegate();
    }

    private static final AccountQueryApi getAccountQueryApiDelegate() {
        // Reading getMYunAccount here forces the YunAccount delegate first if it has not yet been
        // created, so the query API always comes from the shared account.
        return companion.getMYunAccount().getQueryApi();
    }

    private static final AccountThirdApi getAccountThirdApiDelegate() {
        return companion.getMYunAccount().getThirdApi();
    }

    private static final ManagerSessionAndUserHandler getManagerSessionHandlerDelegate() {
        // The handler is not created here; this returns whatever instance its own Companion
        // provides.
        return ManagerSessionAndUserHandler.Companion.getInstance();
    }

    private static final AccountSecurityApi getSecurityApiDelegate() {
        return companion.getMYunAccount().getSecurityApi();
    }

    private static final YunAccount getYunAccountDelegate() {
        return new YunAccount();
    }

    /**
     * Holds the actual calls: each method logs, calls one SDK method through either a cached API
     * delegate or the shared YunAccount, and returns the SDK result, letting YunException reach
     * the caller unchanged.
     */
    public static final class Companion {
        /**
         * Takes the marker only to reach the private constructor; the argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {}

        /**
         * The casts hold because each lazy task returns exactly the type its getter names.
         */
        private final AccountQueryApi getMAccountQueryApi() {
            return (AccountQueryApi) LoginSdkApi.accountQueryApiDelegate.getValue();
        }

        private final AccountThirdApi getMAccountThirdApi() {
            return (AccountThirdApi) LoginSdkApi.accountThirdApiDelegate.getValue();
        }

        private final ManagerSessionAndUserHandler getMManagerSessionHandler() {
            return (ManagerSessionAndUserHandler) LoginSdkApi.managerSessionHandlerDelegate.getValue();
        }

        private final AccountSecurityApi getMSecurityApi() {
            return (AccountSecurityApi) LoginSdkApi.securityApiDelegate.getValue();
        }

        private final YunAccount getMYunAccount() {
            return (YunAccount) LoginSdkApi.yunAccountDelegate.getValue();
        }

        public final String accountSafeVerify(String ssid, String account, String captcha) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "accountSafeVerify() account:" + account);
            // Fetches the security API from the shared YunAccount on each call rather than through
            // getMSecurityApi; both start from the same account object.
            AccountSecurityApi securityApi = LoginSdkApi.companion.getMYunAccount().getSecurityApi();
            // Only the ssid field of the SDK response is returned; the rest of the response is
            // dropped.
            String ssidResult = securityApi.accountSafeVerify(ssid, account, captcha).ssid;
            return ssidResult;
        }

        /**
         * ksoSid and wpsSid are passed, in that order, as the last two SDK arguments.
         */
        public final LoginResult appAddLogin(String sign, String ssid, String ksoSid, String wpsSid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "appAddLogin()");
            LoginResult loginResult = LoginSdkApi.companion.getMSecurityApi().appAddLogin(sign, ssid, ksoSid, wpsSid);
            return loginResult;
        }

        public final String chinaMobileVerify(String ssid, String token, String providerSpec) throws YunException {
            LogCore.Companion logCompanion = LogCore.Companion;
            String classTag = LoginSdkApi.TAG;
            // The token never reaches the log; only the ssid is printed in clear.
            logCompanion.i(classTag, "chinaMobileVerify() ssid:" + ssid + " token:***");
            // Sends the constant true and the fixed client name "android-wps" between the token
            // and providerSpec, so callers cannot change either.
            String thirdPartyVerifyResult = LoginSdkApi.companion.getMAccountThirdApi().chinaMobileVerify(ssid, token, true, "android-wps", providerSpec);
            return thirdPartyVerifyResult;
        }

        public final String dingTalkVerify(String ssid, String authCode, String corpId, String state) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "dingTalkVerify() ssid:" + ssid);
            String thirdPartyVerifyResult = LoginSdkApi.companion.getMSecurityApi().dingtalkVerify(ssid, authCode, corpId, state);
            return thirdPartyVerifyResult;
        }

        public final String getCompanyName(String companyId) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getCompanyName() companyId:" + companyId);
            // parseLong throws NumberFormatException, not YunException, for a null or non-numeric
            // id; for example "1024" becomes 1024L before the query is sent.
            String companyName = LoginSdkApi.companion.getMAccountQueryApi().getCompanyName(Long.parseLong(companyId));
            return companyName;
        }

        public final LoginResult getCompatibleInfo(String ksoSid, String wpsSid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getCompatibleInfo() ksoSid:" + ksoSid + " wpsSid:" + wpsSid);
            // Both session ids are logged in clear, unlike the masked tokens elsewhere.
            LoginResult appCompatibleInfo = LoginSdkApi.companion.getMYunAccount().getSecurityApi().appCompatibleInfo(ksoSid, wpsSid);
            return appCompatibleInfo;
        }

        public final DeviceActivityRecord getDeviceActivityRecord(int page, int pagesize) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getDeviceActivityRecord() page: " + page + " pageSize: " + pagesize);
            // Page and page size are forwarded as given, with no range check here.
            DeviceActivityRecord deviceActivityRecord = LoginSdkApi.companion.getMYunAccount().getAccountConfigApi().getDeviceActivityRecord(page, pagesize);
            return deviceActivityRecord;
        }

        public final DeviceTraceInfo getDeviceTraceInfo(String ssid, int page, int pagesize) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getDeviceTraceInfo() page: " + page + " pageSize: " + pagesize);
            DeviceTraceInfo deviceTraceInfo = LoginSdkApi.companion.getMYunAccount().getAccountNewApi().deviceTrace(ssid, page, pagesize);
            return deviceTraceInfo;
        }

        public final SwitchUsers getLoginUsers(String ssid, String account) throws YunException {
            SwitchUsers preLoginUsers;
            LogHelper.log("getLoginUsers() ssid:", ssid, LogCore.Companion, LoginSdkApi.TAG);
            LoginStatusApi.Companion loginStatusApi = LoginStatusApi.Companion;
            // When signed in, the request carries the current kso session id and the popToken from
            // cert info bound to GET "/api/v3/login/users"; when not, both slots are sent as empty
            // strings.
            if (loginStatusApi.getInstance().isSign()) {
                CertInfo popToken = loginStatusApi.getInstance().getCertInfoWithURI("/api/v3/login/users", "GET");
                Companion companion = LoginSdkApi.companion;
                LoginStatusApi.Companion companion2 = LoginStatusApi.Companion;
                AccountSecurityApi securityApi = companion.getMYunAccount().getSecurityApi();
                // SDK argument order is ssid, account, kso session id, then popToken.
                preLoginUsers = securityApi.getPreLoginUsers(ssid, account, companion2.getInstance().getKsoSid(), popToken.getPopToken());
            } else {
                AccountSecurityApi securityApi2 = LoginSdkApi.companion.getMYunAccount().getSecurityApi();
                preLoginUsers = securityApi2.getPreLoginUsers(ssid, account, "", "");
            }
            return preLoginUsers;
        }

        public final Passkey getPassKey(String ssid, String account) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getPassKey() ssid:" + ssid + " account:" + account);
            Passkey passkey = LoginSdkApi.companion.getMAccountThirdApi().getPasskey(ssid, account);
            return passkey;
        }

        public final String getPassKey(String ssid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getPassKey() ssid:" + ssid);
            // Returns only the pass_key field, whereas the two-argument overload returns the whole
            // Passkey.
            String passKey = LoginSdkApi.companion.getMAccountThirdApi().getPasskey(ssid).pass_key;
            return passKey;
        }

        public final UserMeDevices getTempLoginDevices(boolean temp, String[] keys, String[] values) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getTempLoginDevices() trustedDevices:" + temp);
            // Unlike getUserDevices, also forwards the keys and values arrays alongside the flag.
            UserMeDevices userDevices = LoginSdkApi.companion.getMYunAccount().getQueryApi().getUserDevices(temp, keys, values);
            return userDevices;
        }

        public final String getThirdPartyLoginUrl(String uname, String redirectUrl, String from, String ssid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getThirdPartyLoginUrl() uType:" + uname + " ssid:" + ssid);
            String thirdPartyLoginUrl = LoginSdkApi.companion.getMYunAccount().getThirdApi().getThirdPartyLoginUrl(uname, redirectUrl, from, ssid);
            return thirdPartyLoginUrl;
        }

        public final LoginStatusInfo getUserAccountType(String account) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getUserAccountType()");
            LoginStatusInfo loginStatusInfo = LoginSdkApi.companion.getMAccountQueryApi().getLoginStatusInfo(account);
            return loginStatusInfo;
        }

        public final UserMeDevices getUserDevices(boolean temp) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getUserDevices() trustedDevices:" + temp);
            UserMeDevices userDevices = LoginSdkApi.companion.getMYunAccount().getQueryApi().getUserDevices(temp);
            return userDevices;
        }

        public final UserProfile getUserInfo(String sign) throws YunException {
            LogHelper.log("getUserInfo() wpsSid:", sign, LogCore.Companion, LoginSdkApi.TAG);
            // The profile is saved only after the fetch succeeds; if getUserProfile throws,
            // saveUserInfo is never called.
            UserProfile userProfile = LoginSdkApi.companion.getMAccountQueryApi().getUserProfile(sign);
            ManagerSessionAndUserHandler mManagerSessionHandler = LoginSdkApi.companion.getMManagerSessionHandler();
            mManagerSessionHandler.saveUserInfo(userProfile);
            return userProfile;
        }

        public final String getUserInfoBySsid(String ssid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getUserInfoBySsid() ssid:" + ssid);
            String userInfoBySsid = LoginSdkApi.companion.getMSecurityApi().getUserInfoBySSID(ssid);
            return userInfoBySsid;
        }

        public final String getVerifyInfo(String ssid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "getVerifyInfo() ssid:" + ssid);
            String verifyInfo = LoginSdkApi.companion.getMSecurityApi().getVerifyInfo(ssid);
            return verifyInfo;
        }

        public final WeChatAuthInfo getWeChatAuthInfo(String ssid, String appId) throws YunException {
            WeChatAuthInfo weChatAuthInfo = LoginSdkApi.companion.getMAccountThirdApi().wechatAuthInfo(ssid, appId);
            return weChatAuthInfo;
        }

        public final IgnoreDeviceResult ignoreDevice(String deviceId) throws YunException {
            IgnoreDeviceResult ignoredDevice = LoginSdkApi.companion.getMYunAccount().getAccountConfigApi().ignoredDevice(deviceId);
            return ignoredDevice;
        }

        public final Session oauthRegister(String sign) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "oauthRegister() ssid:" + sign + " ");
            // Sends the sign with the handler's current wps sid, then swaps the handler's session
            // for the returned one; if the SDK call throws, changeSession is skipped.
            Session wpsSession = LoginSdkApi.companion.getMSecurityApi().oauthRegister(sign, LoginSdkApi.companion.getMManagerSessionHandler().getWpssidS());
            LoginSdkApi.companion.getMManagerSessionHandler().changeSession(wpsSession);
            return wpsSession;
        }

        public final String oauthVerify(String ssid, String uId, String token, String nickname, String wps_id, String type, String providerSpec) throws YunException {
            // The token and wps_id values are never written to the log.
            LogCore.Companion.i(LoginSdkApi.TAG, "oauthVerify() ssid:" + ssid + " uType:" + uId + " accessToken:***" + " thirdId:" + nickname + " mackey:***" + " appId:" + type + " from:" + providerSpec);
            String oauthVerify = LoginSdkApi.companion.getMYunAccount().getSecurityApi().oauthVerify(ssid, uId, token, nickname, wps_id, type, providerSpec);
            return oauthVerify;
        }

        public final String relateAccounts(String phoneSsid, String emailSsid) throws YunException, IOException {
            LogCore.Companion.i(LoginSdkApi.TAG, "relateAccounts() ssid1:" + phoneSsid + " ssid2:" + emailSsid + " ");
            String relateAccounts = LoginSdkApi.companion.getMYunAccount().getSecurityApi().relateAccounts(phoneSsid, emailSsid);
            return relateAccounts;
        }

        public final void reportPhoneAndEmail(String ssid) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "reportPhoneAndEmail() userId:" + ssid);
            // Whatever the SDK call returns is not used; only its completion or its YunException
            // matters to the caller.
            LoginSdkApi.companion.getMAccountQueryApi().getPhoneAndEmail(ssid);
        }

        public final void sendSms(String phone, String area, String countryIso, String countryName, String code) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "sendSms() phone:" + phone + " action:" + area + " ");
            LoginSdkApi.companion.getMSecurityApi().smsByCaptcha(phone, area, countryIso, countryName, code);
        }

        public final void smsBySsid(String action, String ssid, String phoneNum, String phone, String email) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "smsBySsid() phone:" + action + " action:" + ssid + " ssid:" + phoneNum + " ");
            LoginSdkApi.companion.getMSecurityApi().smsBySsid(action, ssid, phoneNum, phone, email);
        }

        public final Session smsRegister(String phoneNum, String ssid) throws YunException {
            try {
                LogCore.Companion.i(LoginSdkApi.TAG, "smsRegister() ssid:" + phoneNum + " ");
                // Round-trips the SDK register result through JSON to build a Session, sending an
                // empty string as the middle argument; the handler's session changes only if the
                // call and the conversion both succeed.
                Session session = Session.fromJson(LoginSdkApi.companion.getMYunAccount().smsRegister(phoneNum, "", ssid).toJsonObject());
                LoginSdkApi.companion.getMManagerSessionHandler().changeSession(session);
                return session;
            } catch (Throwable thrown) {
                // The throw keyword only satisfies the compiler; rethrowUnchecked itself throws,
                // so the original Throwable, YunException or otherwise, reaches the caller
                // unwrapped.
                throw rethrowUnchecked(thrown);
            }
        }

        public final String smsVerify(String ssid, String phone, String smsCode, String wpsSid) throws YunException {
            // The SMS code is masked; the wpsSid value is not logged at all.
            LogCore.Companion.i(LoginSdkApi.TAG, "smsVerify() ssid:" + ssid + " phone:" + phone + " smcCode:***" + " wpsSid");
            // Mind the SDK argument order: wpsSid comes before smsCode, followed by false and an
            // empty string.
            String smsVerify = LoginSdkApi.companion.getMYunAccount().getSecurityApi().smsVerify(ssid, phone, wpsSid, smsCode, false, "");
            return smsVerify;
        }

        public final String smsVerify(String ssid, String phone, String smsCode) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "smsVerify() ssid:" + ssid + " phone:" + phone + " smcCode:***");
            // Same verification without a wps sid: smsCode follows phone directly, then false and
            // an empty string.
            String smsVerify = LoginSdkApi.companion.getMYunAccount().getSecurityApi().smsVerify(ssid, phone, smsCode, false, "");
            return smsVerify;
        }

        public final String verify(String ssid, String access) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "verify() account:" + ssid);
            // The SDK's first argument is always empty here; ssid and access fill the second and
            // third slots, then false and two empty strings.
            String verify = LoginSdkApi.companion.getMYunAccount().getSecurityApi().verify("", ssid, access, false, "", "");
            return verify;
        }

        public final String verifyDingding(String ssid, String authCode, String corpId, String state) throws YunException {
            LogCore.Companion.i(LoginSdkApi.TAG, "verifyDingding() ssid:" + ssid);
            // Unlike dingTalkVerify, goes through the shared YunAccount and sends the fixed value
            // "wps-android" as the last argument in place of the caller's state.
            String dingDingVerify = LoginSdkApi.companion.getMYunAccount().getSecurityApi().dingtalkVerify(ssid, authCode, corpId, "wps-android");
            return dingDingVerify;
        }

        // Lets checked exceptions from the session conversion pass through unchanged.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The cast to T is erased and never checked at run time; at the call site T is
            // inferred as RuntimeException, so checked exceptions escape without being wrapped.
            throw (T) thrown;
        }
    }

    /**
     * Each static method below passes its arguments unchanged to the Companion method of the same
     * name, so logging, masking and session updates all happen there.
     */
    public static final String accountSafeVerify(String ssid, String account, String captcha)
            throws YunException {
        return companion.accountSafeVerify(ssid, account, captcha);
    }

    public static final LoginResult appAddLogin(String sign, String ssid,
            String ksoSid, String wpsSid) throws YunException {
        return companion.appAddLogin(sign, ssid, ksoSid, wpsSid);
    }

    public static final String chinaMobileVerify(String ssid, String token,
            String providerSpec) throws YunException {
        return companion.chinaMobileVerify(ssid, token, providerSpec);
    }

    public static final String dingTalkVerify(String ssid, String authCode,
            String corpId, String state) throws YunException {
        return companion.dingTalkVerify(ssid, authCode, corpId, state);
    }

    /**
     * A non-numeric companyId fails in the Companion with NumberFormatException before any request
     * is made.
     */
    public static final String getCompanyName(String companyId) throws YunException {
        return companion.getCompanyName(companyId);
    }

    public static final LoginResult getCompatibleInfo(String ksoSid, String wpsSid)
            throws YunException {
        return companion.getCompatibleInfo(ksoSid, wpsSid);
    }

    public static final DeviceActivityRecord getDeviceActivityRecord(int page, int pagesize)
            throws YunException {
        return companion.getDeviceActivityRecord(page, pagesize);
    }

    public static final DeviceTraceInfo getDeviceTraceInfo(String ssid, int page, int pagesize)
            throws YunException {
        return companion.getDeviceTraceInfo(ssid, page, pagesize);
    }

    /**
     * Sends the kso session id and popToken only while signed in; otherwise both go out empty.
     */
    public static final SwitchUsers getLoginUsers(String ssid, String account)
            throws YunException {
        return companion.getLoginUsers(ssid, account);
    }

    public static final Passkey getPassKey(String ssid, String account)
            throws YunException {
        return companion.getPassKey(ssid, account);
    }

    public static final String getPassKey(String ssid) throws YunException {
        return companion.getPassKey(ssid);
    }

    public static final UserMeDevices getTempLoginDevices(boolean temp, String[] keys,
            String[] values) throws YunException {
        return companion.getTempLoginDevices(temp, keys, values);
    }

    public static final String getThirdPartyLoginUrl(String uname, String redirectUrl,
            String from, String ssid) throws YunException {
        return companion.getThirdPartyLoginUrl(uname, redirectUrl, from, ssid);
    }

    public static final LoginStatusInfo getUserAccountType(String account)
            throws YunException {
        return companion.getUserAccountType(account);
    }

    public static final UserMeDevices getUserDevices(boolean temp) throws YunException {
        return companion.getUserDevices(temp);
    }

    /**
     * Besides returning the profile, stores it in the session handler.
     */
    public static final UserProfile getUserInfo(String sign) throws YunException {
        return companion.getUserInfo(sign);
    }

    public static final String getUserInfoBySsid(String ssid) throws YunException {
        return companion.getUserInfoBySsid(ssid);
    }

    public static final String getVerifyInfo(String ssid) throws YunException {
        return companion.getVerifyInfo(ssid);
    }

    public static final WeChatAuthInfo getWeChatAuthInfo(String ssid, String appId)
            throws YunException {
        return companion.getWeChatAuthInfo(ssid, appId);
    }

    public static final IgnoreDeviceResult ignoreDevice(String deviceId) throws YunException {
        return companion.ignoreDevice(deviceId);
    }

    /**
     * On success the returned session also replaces the handler's current one.
     */
    public static final Session oauthRegister(String sign) throws YunException {
        return companion.oauthRegister(sign);
    }

    public static final String oauthVerify(String ssid, String uId,
            String token, String nickname, String wps_id,
            String type, String providerSpec) throws YunException {
        return companion.oauthVerify(ssid, uId, token, nickname, wps_id, type, providerSpec);
    }

    /**
     * Declares IOException because the Companion's relateAccounts declares it too.
     */
    public static final String relateAccounts(String phoneSsid, String emailSsid)
            throws YunException, IOException {
        return companion.relateAccounts(phoneSsid, emailSsid);
    }

    public static final void reportPhoneAndEmail(String ssid) throws YunException {
        companion.reportPhoneAndEmail(ssid);
    }

    public static final void sendSms(String phone, String area, String countryIso,
            String countryName, String code) throws YunException {
        companion.sendSms(phone, area, countryIso, countryName, code);
    }

    public static final void smsBySsid(String action, String ssid,
            String phoneNum, String phone, String email) throws YunException {
        companion.smsBySsid(action, ssid, phoneNum, phone, email);
    }

    /**
     * On success the new session also replaces the handler's current one.
     */
    public static final Session smsRegister(String phoneNum, String ssid)
            throws YunException {
        return companion.smsRegister(phoneNum, ssid);
    }

    /**
     * Same parameter order as the Companion; the reordering to put wpsSid before smsCode happens
     * there.
     */
    public static final String smsVerify(String ssid, String phone,
            String smsCode, String wpsSid) throws YunException {
        return companion.smsVerify(ssid, phone, smsCode, wpsSid);
    }

    public static final String smsVerify(String ssid, String phone, String smsCode)
            throws YunException {
        return companion.smsVerify(ssid, phone, smsCode);
    }

    public static final String verify(String ssid, String access)
            throws YunException {
        return companion.verify(ssid, access);
    }

    /**
     * The state argument is passed to the Companion, which sends "wps-android" in its place.
     */
    public static final String verifyDingding(String ssid, String authCode,
            String corpId, String state) throws YunException {
        return companion.verifyDingding(ssid, authCode, corpId, state);
    }
}
