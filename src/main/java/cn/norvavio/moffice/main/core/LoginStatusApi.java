/*
 * Exposes the login SDK's session state to callers through a lazily created singleton: user and
 * session ids, company and country ids, profile, expiry values and request credentials. Most
 * public methods first check that LoginContextHolder is ready and, if it is not or the underlying
 * call throws, log and return a fixed default (null, "", false, 0, an empty map or an empty
 * CertInfo) instead of failing. Session data is read from ManagerSessionAndUserHandler. Request
 * credentials come either from TokenRefreshManager (a cookie string plus a pop token) or from a
 * cookie string built locally by getAuthCookie. Which of these is used depends on
 * checkOverseaUpgrading and isSign.
 */
package cn.norvavio.moffice.main.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.CookieManager;

import cn.norvavio.account.login.core.R;
import cn.norvavio.moffice.main.LoginContextHolder;
import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.GetCertInfoCallback;
import cn.norvavio.moffice.main.refesh.HeaderParamsInfoCallback;
import cn.norvavio.moffice.main.refesh.TokenRefreshManager;
import cn.norvavio.moffice.main.refesh.data.CertInfo;
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;
import cn.norvavio.moffice.main.util.RandomStringGenerator;
import cn.norvavio.yunkit.model.CommonResult;
import cn.norvavio.yunkit.model.account.AuthorizeData;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.session.Session;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import unnamed.EncodedText;
import unnamed.CloudEventHandler;
import kotlin.jvm.functions.Function0;
import unnamed.UserEvent;

public final class LoginStatusApi implements ILoginStatusApi {
    private static final String TAG = "LoginStatusApi";

    // 单例，通过getInstance()获取实例
    @SuppressLint("StaticFieldLeak")
    private static LoginStatusApi instance;

    public static final Companion Companion = new Companion();

    private LoginStatusApi() {}

    /**
     * Delegates to Companion, so both entry points hand out the same lazily created object.
     */
    public static synchronized LoginStatusApi getInstance() {
        return Companion.getInstance();
    }

    @Override
    public String getUserId() {
        // Returns null both before the SDK context is ready and when the handler throws, so
        // callers cannot tell the two cases apart from the result.
        if (!isSdkReady()) return null;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getUserId();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getUserId error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 获取登录时间过期时间戳
     *
     * @return 登录时间过期时间戳(毫秒)
     */
    @Override
    public long getExpTimeMillis() {
        // The same constant 259200000L is returned when the SDK is not ready and when the handler
        // throws, so callers get a usable number instead of an exception.
        if (!isSdkReady()) return 259200000L;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getExpTimeMillis();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getExpTimeMillis error: " + e.getMessage());
            return 259200000L;
        }
    }

    @Override
    public long getNearTimeMillis() {
        // Falls back to the constant 86400000L on the not-ready and error paths, mirroring
        // getExpTimeMillis.
        if (!isSdkReady()) return 86400000L;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getNearTimeMillis();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getNearTimeMillis error: " + e.getMessage());
            return 86400000L;
        }
    }

    /**
     * 获取登录状态
     *
     * @return true:已登录 false:未登录
     */
    @Override
    public boolean isSign() {
        // A not-ready SDK or a failing lookup counts as signed out; this result also drives the
        // branching in getAuthCookie and in the credential methods below.
        if (!isSdkReady()) return false;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().isSign();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "isSign error: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void initWpsSession(Session session) {
        if (!isSdkReady()) return;
        try {
            // Logs the incoming user id, or null when no session is passed, before the handler
            // replaces the current session.
            LogCore.Companion.i("initWpsSession()" + (session != null ? session.getUserId() : null));
            ManagerSessionAndUserHandler.Companion.getInstance().changeSession(session);
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "initWpsSession error: " + e.getMessage());
        }
    }

    @Override
    public String getWpsSid() {
        if (!isSdkReady()) return null;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getWpssid();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getWpsSid error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getKsoSid() {
        if (!isSdkReady()) return null;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getKsoSid();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getKsoSid error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getCountryId() {
        if (!isSdkReady()) return null;
        try {
            // The country id is read from the handler's coa id.
            return ManagerSessionAndUserHandler.Companion.getInstance().getCoaId();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getCountryId error: " + e.getMessage());
            return null;
        }
    }
    
    /**
     * 获取CompanyId
     * @return companyId
     */
    @Override
    public String getCompanyId() {
        if (!isSdkReady()) return null;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getCompanyId();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getCompanyId error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getLoginProcessCompanyId() {
        if (!isSdkReady()) return null;
        try {
            // Reads the handler's in-memory company id rather than the value returned by
            // getCompanyId.
            return ManagerSessionAndUserHandler.Companion.getInstance().getMemoryCompanyId();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getLoginProcessCompanyId error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getLoginProcessCountryId() {
        if (!isSdkReady()) return null;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getMemoryCoaId();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getLoginProcessCountryId error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void resetLoginStatus() {
        if (!isSdkReady()) return;
        try {
            LogCore.Companion.i("resetLoginStatus()");
            // All WebView cookies are removed and flushed before the handler's process cache is
            // cleared; the null argument means no completion callback is registered.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            ManagerSessionAndUserHandler.Companion.getInstance().clearProcessCache();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "resetLoginStatus error: " + e.getMessage());
        }
    }

    @Override
    public void logoutStatus() {
        if (!isSdkReady()) return;
        try {
            LogCore.Companion.i("logoutStatus()");
            // The logout_after_clear_session_event is sent only after the handler has cleared the
            // session and cookies; if clearing throws, the event is not sent.
            ManagerSessionAndUserHandler.Companion.getInstance().clearSafeSessionAndCookie();
            CloudEventHandler.getInstance().sendCloudEvent(LoginContextHolder.Companion.getContext(), UserEvent.logout_after_clear_session_event);
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "logoutStatus error: " + e.getMessage());
        }
    }

    @Override
    public UserProfile getUserProfile() {
        if (!isSdkReady()) return null;
        try {
            return ManagerSessionAndUserHandler.Companion.getInstance().getUserInfo();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getUserProfile error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getAuthCookies() {
        if (!isSdkReady()) return "";
        try {
            // Returns the string built by getAuthCookie, or "" when the SDK is not ready or the
            // build throws.
            return getAuthCookie();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getAuthCookies error: " + e.getMessage());
            return "";
        }
    }

    @Override
    public String getOutSideBrowserUrl(String callBackUri) {
        if (!isSdkReady()) return "";
        try {
            SecureRandom random = new SecureRandom();
            // nextInt(86) yields 0..85, so the verifier length falls in 43..128; for example 0
            // gives 43 and 85 gives 128.
            int len = random.nextInt(86) + 43;
            String codeVerifier = RandomStringGenerator.INSTANCE.generateCodeVerifier(len);
            // The verifier sent with this authorization-code request is the same one appended to
            // the URL below.
            CommonResult<AuthorizeData> res = LoginSignSdkApi.Companion.grantAuthorizeCode(codeVerifier, "append");
            // The callback URI is URL-encoded as UTF-8 so that its own query characters do not
            // break the outer query string.
            String cb = URLEncoder.encode(callBackUri, "utf-8");
            // Joins the account entry URL and a string-resource path, then appends the code,
            // codeverifier, uid and cb query parameters in that order.
            return LoginCoreConfig.Companion.getDymicServerEntryUrl("account") + LoginContextHolder.Companion.getContext().getString(R.string.to_out_side_browser) +
            "code=" + (res != null && res.getData() != null ? res.getData().getAuthCode() : null) + "&codeverifier=" + codeVerifier + "&uid=" + ManagerSessionAndUserHandler.Companion.getInstance().getUserId() + "&cb=" + cb;
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getOutSideBrowserUrl error: " + e.getMessage());
            return "";
        }
    }

    @Override
    public String signData(String data) {
        if (!isSdkReady()) return "";
        try {
            // Signs the data with the keystore ECDSA helper and returns the EncodedText value of
            // the signature bytes; any failure yields "".
            EncodedText encodeBytes = EncodedText.encodeBytes(KeystoreEcdsaSignHelper.Companion.signData(data));
            return encodeBytes.value;
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "signData error: " + e.getMessage());
            return "";
        }
    }

    @Override
    public HashMap<String, String> getHeaderParamsWithURI(String uri, String method) {
        // The map is created first so that the not-ready path returns it empty.
        HashMap<String, String> headerParamsMap = new HashMap<>();
        if (!isSdkReady()) return headerParamsMap;
        // While the oversea version is upgrading, the certificate is fetched without checking
        // isSign; if that fails, the map falls back to the locally built Cookie with no
        // X-Pop-Token.
        if (checkOverseaUpgrading()) {
            try {
                CertInfo certInfo = TokenRefreshManager.Companion.getInstance().getCertInfoWithURI(uri, method);
                headerParamsMap.put("Cookie", certInfo.getAuthCookiesString());
                headerParamsMap.put("X-Pop-Token", certInfo.getPopToken());
            } catch (Exception e) {
                LogCore.Companion.e("getHeaderParamsWithURI() error uri:" + uri + " method:" + method + " " + e.getMessage());
                headerParamsMap.put("Cookie", getAuthCookie());
            }
        } else {
            // Signed-out users get only the local cookie; signed-in users get the cookie and pop
            // token from TokenRefreshManager, and if that throws the map is returned empty.
            if (!isSign()) {
                headerParamsMap.put("Cookie", getAuthCookie());
            } else {
                try {
                    CertInfo certInfo = TokenRefreshManager.Companion.getInstance().getCertInfoWithURI(uri, method);
                    headerParamsMap.put("Cookie", certInfo.getAuthCookiesString());
                    headerParamsMap.put("X-Pop-Token", certInfo.getPopToken());
                } catch (Exception e) {
                    LogCore.Companion.e("getHeaderParamsWithURI() error uri:" + uri + " method:" + method + " " + e.getMessage());
                }
            }
        }
        return headerParamsMap;
    }

    @Override
    public void getHeaderParamsWithURIAsync(String uri, String method, HeaderParamsInfoCallback callback) {
        if (!isSdkReady()) {
            // The callback is still invoked, with an empty map, when the SDK is not ready, so a
            // caller waiting on it gets an answer.
            callback.onData(new HashMap<String, String>());
            return;
        }
        // Uses the same routing as getHeaderParamsWithURI, but the TokenRefreshManager branches
        // hand the callback over and no exception is caught here.
        if (checkOverseaUpgrading()) {
            TokenRefreshManager.Companion.getInstance().getHeaderParamsWithURIAsync(uri, method, callback);
        } else {
            if (!isSign()) {
                Map<String, String> headerParamsMap = new HashMap<>();
                headerParamsMap.put("Cookie", getAuthCookie());
                callback.onData(headerParamsMap);
            } else {
                TokenRefreshManager.Companion.getInstance().getHeaderParamsWithURIAsync(uri, method, callback);
            }
        }
    }

    @Override
    public CertInfo getCertInfoWithURI(String uri, String method) {
        // Not ready yields a CertInfo holding two empty strings.
        if (!isSdkReady()) return new CertInfo("", "");
        // Unlike the async variant, exceptions from TokenRefreshManager propagate to the caller;
        // outside an upgrade, signed-out users get the local cookie with an empty pop token.
        if (checkOverseaUpgrading()) {
            return TokenRefreshManager.Companion.getInstance().getCertInfoWithURI(uri, method);
        } else {
            if (!isSign()) {
                return new CertInfo(getAuthCookie(), "");
            } else {
                return TokenRefreshManager.Companion.getInstance().getCertInfoWithURI(uri, method);
            }
        }
    }

    @Override
    public void getCertInfoWithURIAsync(String uri, String method, GetCertInfoCallback callback) {
        if (!isSdkReady()) {
            callback.onData(new CertInfo("", ""));
            return;
        }
        // Any exception thrown while routing is logged, and the callback then receives an empty
        // CertInfo.
        try {
            if (checkOverseaUpgrading()) {
                TokenRefreshManager.Companion.getInstance().getCertInfoWithURIAsync(uri, method, callback);
            } else {
                if (!isSign()) {
                    callback.onData(new CertInfo(getAuthCookie(), ""));
                } else {
                    TokenRefreshManager.Companion.getInstance().getCertInfoWithURIAsync(uri, method, callback);
                }
            }
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getCertInfoWithURIAsync error: " + e.getMessage());
            callback.onData(new CertInfo("", ""));
        }
    }

    @Override
    public CertInfo getCertInfoWithURIIgnoreSign(String uri, String method) {
        if (!isSdkReady()) return new CertInfo("", "");
        // Fetches from TokenRefreshManager regardless of sign state or the upgrade flag, with no
        // exception handling.
        return TokenRefreshManager.Companion.getInstance().getCertInfoWithURI(uri, method);
    }

    @Override
    public int getAutoLoginTag() {
        if (!isSdkReady()) return 0;
        try {
            // Reads auto_login_tag from the SDK's login preferences; the result is 0 when the key
            // is absent, the SDK is not ready or the read fails.
            return LoginSdkManager.Companion.getInstance().getLoginSp().getInt("auto_login_tag", 0);
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getAutoLoginTag error: " + e.getMessage());
            return 0;
        }
    }

    /**
     * 判断是否为海外版且正在升级
     */
    
    private boolean checkOverseaUpgrading() {
        if (!isSdkReady()) return false;
        // Both the oversea-version flag and the upgrading flag must be true; an exception leaves z
        // false, which sends callers down the normal sign-based path.
        boolean z = false;
        try {
            z = LoginSdkManager.Companion.getInstance().isOverseaVersion()
            && TokenRefreshManager.Companion.getInstance().isOverseaIsUpgrading();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "checkOverseaUpgrading error: " + e.getMessage());
        }
        return z;
    }
    
    /**
     * 拼接认证Cookie字符串
     *
     * @return 已登录时返回完整认证Cookie，未登录时仅返回wps_sid（若有），否则为空字符串
     */
    private String getAuthCookie() {
        // Starts empty, so a signed-out user with no wps_sid, or a thrown lookup, yields "".
        String authCookie = "";
        try {
            // A signed-out user with wps_sid abc gets "wps_sid=abc", and nothing else from the
            // session.
            if (!isSign()) {

                if (!TextUtils.isEmpty(ManagerSessionAndUserHandler.Companion.getInstance().getWpssid())) {
                    authCookie = "wps_sid="+ ManagerSessionAndUserHandler.Companion.getInstance().getWpssid();
                }
            } else {
                // When signed in, the seven-field form with wps_sid last is used if a wps_sid
                // exists; otherwise six fields are joined with ';' and rtk_c comes before _ku, the
                // reverse of the seven-field order.
                if (!TextUtils.isEmpty(ManagerSessionAndUserHandler.Companion.getInstance().getWpssid())) {
                    authCookie =
                    "kso_sid="+ ManagerSessionAndUserHandler.Companion.getInstance().getKsoSid()+
                            ";"+"rtk_s="+ ManagerSessionAndUserHandler.Companion.getInstance().getRtkS()+
                            ";"+"uid="+ ManagerSessionAndUserHandler.Companion.getInstance().getUserId()+
                            ";"+"cid="+ ManagerSessionAndUserHandler.Companion.getInstance().getCompanyId()
                            +";"+"_ku="+ ManagerSessionAndUserHandler.Companion.getInstance().getKu()+
                            ";"+"rtk_c="+ ManagerSessionAndUserHandler.Companion.getInstance().getRtkC()+
                            ";"+"wps_sid="+ ManagerSessionAndUserHandler.Companion.getInstance().getWpssid();
                } else {
                    authCookie = "kso_sid="+ ManagerSessionAndUserHandler.Companion.getInstance().getKsoSid()+
                            ";"+"rtk_s="+ ManagerSessionAndUserHandler.Companion.getInstance().getRtkS()+
                            ";"+"uid="+ ManagerSessionAndUserHandler.Companion.getInstance().getUserId()+
                            ";"+"cid="+ ManagerSessionAndUserHandler.Companion.getInstance().getCompanyId()+
                            ";"+"rtk_c="+ ManagerSessionAndUserHandler.Companion.getInstance().getRtkC()+
                            ";"+"_ku="+ ManagerSessionAndUserHandler.Companion.getInstance().getKu();
                }
            }
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "getAuthCookie error: " + e.getMessage());
        }
        return authCookie;
    }

    /**
     * 检查SDK是否已准备好
     * @return true 如果SDK已准备好，否则返回false，并记录错误日志
     */
    private boolean isSdkReady() {
        // Every public method except getInstance calls this before doing any work, and each
        // not-ready call is logged.
        boolean ready = LoginContextHolder.Companion.isReady();
        if (!ready) {
            LogCore.Companion.e(TAG, "called before LoginContextHolder initialized, returning default value");
        }
        return ready;
    }

    /**
     * 带SDK就绪检查的安全调用，如果SDK未准备好则返回默认值
     * @param methodName 方法名（用于日志）
     * @param defaultValue SDK未就绪时返回的默认值
     * @param action 如果SDK已就绪则执行的操作
     * @return 操作结果，或SDK未就绪时返回默认值
     */
    @SuppressWarnings("unchecked")
    private <T> T safeCall(String methodName, T defaultValue, Function0 action) {
        // Generic form of the ready-check and catch pattern that the public methods write out
        // inline: the action's result is cast to T, and the default is returned when not ready or
        // when the action throws.
        if (!isSdkReady()) {
            return defaultValue;
        }
        try {
            return (T) action.invoke();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, methodName + " error: " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * 带SDK就绪检查的安全调用，用于void方法（如setter方法）
     * @param methodName 方法名（用于日志）
     * @param action 如果SDK已就绪则执行的操作
     */
    private void safeRun(String methodName, Function0 action) {
        // Works like safeCall for actions whose result is ignored: nothing runs when the SDK is
        // not ready, and exceptions are only logged.
        if (!isSdkReady()) {
            return;
        }
        try {
            action.invoke();
        } catch (Exception e) {
            LogCore.Companion.e(TAG, methodName + " error: " + e.getMessage());
        }
    }

    /**
     * Holds the lazy accessor; with a private constructor and a single static Companion field, one
     * lock object guards creation.
     */
    public static final class Companion {
        /**
         * 获取LoginStatusApi实例
         */
        public synchronized LoginStatusApi getInstance() {
            // Creation happens under the Companion's lock, so concurrent first calls share one
            // instance.
            if (instance == null) {
                instance = new LoginStatusApi();
            }

            //noinspection ConstantConditions
            return instance;
        }

        private Companion() {

        }
    }
}
