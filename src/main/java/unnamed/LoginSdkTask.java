/*
 * Picks what invoke returns from the taskId fixed at construction. Ids 0–10 give fixed defaults, a
 * Dp or null, ids 11 and 13 throw, and ids 12 and 14 return null. Ids 15–21 and 26 and above
 * return login SDK service objects or the cookie manager, and id 25 returns the elapsed realtime.
 * Ids 22–24 run logout sequences and wrap their outcome in a ResultUnwrapper instead of throwing.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import cn.norvavio.moffice.main.api.LoginSdkApi;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;
import cn.norvavio.moffice.main.cookie.LoginCookieManager;
import cn.norvavio.moffice.main.core.LoginStatusApi;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSdkTask implements ValueSource {
    /**
     * Any id outside 0–28, including a negative one, falls to the default branch.
     */
    public final int taskId;

    public LoginSdkTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        int taskId = this.taskId;
        // Starting empty lets a null SDK message fall back to the fixed failure text in cases 23
        // and 24.
        String message = "";
        // Success value unless one of the logout steps below records a failure
        Object outcome = Unit.INSTANCE;
        switch (taskId) {
            case 0:
                {
                    ProvidableCompositionLocal local = AlphaLocals.LOCAL;
                    return Boolean.TRUE;
                }
            case 1:
                return new Dp(48.0F);
            case 2:
                return ZetaDefaults.DEFAULT;
            case 3:
                return EtaDefaults.DEFAULT;
            case 4:
                return ThetaDefaults.DEFAULT;
            case 5:
                return IotaDefaults.DEFAULT;
            case 6:
                return KappaDefaults.DEFAULT;
            case 7:
                return new CallbackPair(0, 0);
            case 8:
                {
                    StaticProvidableCompositionLocal local = BetaLocals.LOCAL;
                    return null;
                }
            case 9:
                {
                    DynamicCompositionLocal local = GammaLocals.LOCAL;
                    return OmegaDefaults.DEFAULT;
                }
            case 10:
                return SigmaDefaults.DEFAULT;
            case 11:
                // Invoking with id 11 or 13 always throws rather than supplying a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 12:
                {
                    StaticProvidableCompositionLocal local = DeltaLocals.LOCAL;
                    return null;
                }
            case 13:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 14:
                {
                    StaticProvidableCompositionLocal local = EpsilonLocals.LOCAL;
                    return null;
                }
            case 15:
                return LoginCookieManager.getInstance();
            case 16:
                return LoginCookieManager.getInstance();
            case 17:
                return LoginSdkApi.provideYunAccount();
            case 18:
                return LoginSdkApi.provideSecurityApi();
            case 19:
                return LoginSdkApi.provideAccountQueryApi();
            case 20:
                return LoginSdkApi.provideManagerSessionHandler();
            case 21:
                return LoginSdkApi.provideAccountThirdApi();
            case 22:
                {
                    // Force sign-out: both steps are attempted, failures are only logged
                    Object logoutOutcome;
                    try {
                        // Before the check, logoutOutcome holds the raw API result, which carries
                        // no error, so an "ok" result leads to no log.
                        LoginApiResult<JSONObject> logoutResult = LoginSignSdkApi.Companion.logoutAllLoginUser();
                        logoutOutcome = logoutResult;
                        // A result other than "ok" is logged like a thrown exception.
                        if (!Intrinsics.areEqual(logoutResult.getResult(), "ok")) {
                            String msg = logoutResult.getMsg();
                            // Example: getMsg() returning null or "" gives "logoutAllLoginUser
                            // failed", while any other text is used as is.
                            String failure = msg == null || msg.length() == 0 ? "logoutAllLoginUser failed" : msg;
                            logoutOutcome = new Failure(new IllegalStateException(failure));
                        }
                    } catch (Throwable e) {
                        logoutOutcome = new Failure(e);
                    }
                    Throwable logoutError = ResultUnwrapper.exceptionOrNull(logoutOutcome);
                    if (logoutError != null) {
                        AppLog.error("LoginSdkInitializer", "forceSignOut logoutAllLoginUser failed", logoutError);
                    }
                    // This step runs even if logoutAllLoginUser failed, unlike case 23.
                    try {
                        LoginStatusApi.Companion.getInstance().logoutStatus();
                    } catch (Throwable e) {
                        outcome = new Failure(e);
                    }
                    Throwable statusError = ResultUnwrapper.exceptionOrNull(outcome);
                    if (statusError != null) {
                        AppLog.error("LoginSdkInitializer", "forceSignOut logoutStatus failed", statusError);
                    }
                    // The returned outcome covers only logoutStatus, so a failed
                    // logoutAllLoginUser still returns the success value here.
                    return new ResultUnwrapper(outcome);
                }
            // Here a non-"ok" result throws inside the try, skipping logoutStatus, and becomes a
            // Failure. A logoutStatus Exception is only warned about and leaves the result a
            // success, but an Error escapes to the outer catch and makes it a Failure.
            case 23:
                try {
                    LoginApiResult<JSONObject> result = LoginSignSdkApi.Companion.logoutAllLoginUser();
                    if (!Intrinsics.areEqual(result.getResult(), "ok")) {
                        String msg = result.getMsg();
                        if (msg != null) {
                            message = msg;
                        }
                        String failure = message.length() == 0 ? "logoutAllLoginUser failed" : message;
                        throw new IllegalStateException(failure.toString());
                    }
                    try {
                        LoginStatusApi.Companion.getInstance().logoutStatus();
                    } catch (Exception e) {
                        AppLog.warn("LoginSdkInitializer", "logoutStatus after signOut failed", e);
                    }
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                return new ResultUnwrapper(outcome);
            // Same pattern as case 23, with logoutOnlyCurrent as the step that must succeed and
            // the login status cookie refresh as the step that is only warned about.
            case 24:
                try {
                    LoginApiResult<JSONObject> result = LoginSignSdkApi.Companion.logoutOnlyCurrent();
                    if (!Intrinsics.areEqual(result.getResult(), "ok")) {
                        String msg = result.getMsg();
                        if (msg != null) {
                            message = msg;
                        }
                        String failure = message.length() == 0 ? "logoutOnlyCurrent failed" : message;
                        throw new IllegalStateException(failure.toString());
                    }
                    try {
                        LoginCookieManager.Companion.getInstance().setLoginStatusCookie();
                    } catch (Exception e) {
                        AppLog.warn("LoginSdkInitializer", "setLoginStatusCookie after logoutCurrent failed", e);
                    }
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                return new ResultUnwrapper(outcome);
            case 25:
                // A boxed long of milliseconds since boot, which counts time spent in deep sleep
                // too.
                return SystemClock.elapsedRealtime();
            case 26:
                return LoginSignSdkApi.getSecurityApi();
            case 27:
                return LoginSignSdkApi.getAccountQueryApi();
            case 28:
                return LoginSignSdkApi.getPassportApi();
            default:
                return LoginSignSdkApi.getOverSeaPassportApi();
        }
    }
}
