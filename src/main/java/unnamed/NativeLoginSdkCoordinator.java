/*
 * Runs the app's account login through LoginCore: it prepares SDK and cookie state, then opens
 * either a web login dialog or the third-party app flow, and records which LoginSource is in
 * progress. Each start method calls prepareLoginCore first and stops if it returns null, which
 * happens when the host is finishing or destroyed. Shared state lives in the dataUpdater flows,
 * the pendingSource and lastSource references, the cached loginCore and wechatJob. takeLoginSource
 * later consumes the pending source, recovering one when the SDK already reports a signed-in user,
 * and completeSignedInLogin relies on lastSource still being set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.Toast;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.extlibs.Login3rdManager;

import cn.norvavio.moffice.main.LoginDataStash;
import cn.norvavio.moffice.main.api.LoginCore;
import cn.norvavio.moffice.main.cookie.LoginCookieManager;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.web.LoginProgressConfig;
import cn.norvavio.moffice.main.web.LoginWebViewDialog;
import cn.norvavio.yunkit.KsoSpecSignHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferred;

import kotlin.Result.Failure;

public final class NativeLoginSdkCoordinator {
    public final HostContext contextHolder;
    public final LoginSdkInitializer loginSdkInitializer;
    public final SessionTracker config;
    public final boolean isLoggedIn;
    public final DymicDataUpdater dataUpdater;

    /**
     * These four are the dataUpdater's own holders cast to MutableStateFlow, so a write through
     * either name is the same write.
     */
    public final MutableStateFlow loginState;
    public final MutableStateFlow preDrawEnabled;
    public final MutableStateFlow hudState;
    public final MutableStateFlow hudFlow;
    /**
     * Starts at FALSE; handlePhoneBindCancelled writes FALSE to it again.
     */
    public final MutableStateFlow phoneBindCancelled;

    /**
     * Both shared flows come from MultipartPartFactory.create(1, 5, null) and are exposed
     * read-only through asSharedFlow.
     */
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;
    public final MutableSharedFlow resultChannel;
    public final SharedFlow resultFlow;
    public Job wechatJob;
    public LoginCore loginCore;

    /**
     * pendingSource is consumed by each takeLoginSource call; lastSource outlives it as the
     * fallback and is cleared only when takeLoginSource returns a source.
     */
    public final AtomicReference<LoginSource> pendingSource = new AtomicReference<>(null);
    public final AtomicReference<LoginSource> lastSource = new AtomicReference<>(null);
    /**
     * startWechatLogin resets this to false before each new third-party attempt.
     */
    public final AtomicBoolean resumeGuard = new AtomicBoolean(false);
    /** Whether the login dialog is showing; null until first known. */
    public final AtomicReference<Boolean> loginShowing = new AtomicReference<>(null);
    /** Completed when a waiting login gets its answer. */
    public CompletableDeferred pendingCallback;

    /**
     * Removed before being added on each web start, so repeated starts leave one registration on
     * the dialog.
     */
    public final LifecycleObserverLambda dismissObserver = new LifecycleObserverLambda(2, this);

    public final ObjectWrapper loginCallback = new ObjectWrapper(28, this);

    public final WechatResumeObserver resumeObserver = new WechatResumeObserver(this);

    public final WeChatLoginCallback wechatLoginCallback = new WeChatLoginCallback(this);
    /** The account client the post-login phone-binding check asks. */
    public final AccountService accountClient = new AccountService();

    /**
     * getClass() makes loginSdkInitializer and config required; contextHolder is not checked but
     * is used at once to obtain the coroutine scope.
     */
    public NativeLoginSdkCoordinator(HostContext contextHolder, LoginSdkInitializer loginSdkInitializer, SessionTracker config, boolean isLoggedIn) {
        loginSdkInitializer.getClass();
        config.getClass();
        this.contextHolder = contextHolder;
        this.loginSdkInitializer = loginSdkInitializer;
        this.config = config;
        this.isLoggedIn = isLoggedIn;
        DymicDataUpdater dymicDataUpdater = new DymicDataUpdater(Notifier.scopeOf(contextHolder));
        this.dataUpdater = dymicDataUpdater;
        this.loginState = (MutableStateFlow) dymicDataUpdater.stateHolder;
        this.preDrawEnabled = (MutableStateFlow) dymicDataUpdater.stateFlow;
        this.hudState = (MutableStateFlow) dymicDataUpdater.hudHolder;
        this.hudFlow = (MutableStateFlow) dymicDataUpdater.hudFlow;
        this.phoneBindCancelled = ArrayUtils.stateOf(Boolean.FALSE);
        MutableSharedFlow events = MultipartPartFactory.create(1, 5, null);
        this.eventChannel = events;
        eventFlow = FlowKt.asSharedFlow(events);
        MutableSharedFlow results = MultipartPartFactory.create(1, 5, null);
        this.resultChannel = results;
        resultFlow = FlowKt.asSharedFlow(results);
        // Only a coordinator created for a signed-out user clears leftover login status.
        if (!isLoggedIn) {
            resetAnonymousSessionState();
        }
    }

    /**
     * Reads the cookies for the first URL in CookieDomains.urls and returns early when both
     * session cookie names are present; otherwise it asks LoginStatusApi to log out, and a throw
     * from that call is caught into a Failure and only logged.
     */
    private void resetAnonymousSessionState() {
        Object result;
        String sidCookies = CookieManager.getInstance().getCookie((String) CollectionUtils.first(CookieDomains.urls));
        if (sidCookies == null) {
            // A missing cookie string is treated as empty so the contains checks below always get
            // a non-null value.
            sidCookies = "";
        }
        // Both names must be present to keep the session; one alone still triggers the logout.
        if (StringUtils.contains(sidCookies, "wps_sid=", false) && StringUtils.contains(sidCookies, "kso_sid=", false)) return;
        try {
            LoginStatusApi.Companion.getInstance().logoutStatus();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable b = ResultUnwrapper.exceptionOrNull(result);
        if (b != null) {
            Logger3.warn("LoginSdkInitializer", "resetAnonymousSessionState failed", b);
        }
    }

    /**
     * Writes FALSE to phoneBindCancelled, clears every dataUpdater state, then launches
     * CoordinatorTask variant 0 in the host's scope without waiting for it.
     */
    public final void handlePhoneBindCancelled() {
        Logger3.info("NativeLoginSdkCoordinator",
                "\u767b\u5f55\u540e\u7ed1\u5b9a\u624b\u673a\u53f7\u53d6\u6d88\uff0c\u5f3a\u5236\u767b\u51fa\u5e76\u505c\u7559\u767b\u5f55\u9875");
        Boolean cancelled = Boolean.FALSE;
        MutableStateFlow phoneBindCancelled = this.phoneBindCancelled;
        phoneBindCancelled.getClass();
        phoneBindCancelled.setValue(cancelled);
        dataUpdater.resetAllStates();
        BuildersKt.launch(Notifier.scopeOf(contextHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoordinatorTask(this, null, 0));
    }

    /**
     * Back on the login screen: a login started here that the SDK finished without the core's
     * callback (the bind-phone page took the registration over and signed the new account in)
     * completes now.
     */
    public final void completeSignedInLogin() {
        // Requires a signed-out coordinator, a lastSource not yet consumed by takeLoginSource, and
        // a configured initializer; it then calls the same loginCallback that LoginCore was
        // constructed with.
        if (!isLoggedIn && lastSource.get() != null && LoginSdkInitializer.isConfigured()) {
            loginCallback.onLoginSuccess();
        }
    }

    /**
     * Chooses PHONE_SMS for bind-phone and ENTERPRISE otherwise, stores it in both source slots
     * and the global phoneLogin flag, wires the dialog, shows it and loads the matching sign-in
     * page last.
     */
    public final void startWebLogin(boolean isBindPhone, boolean forceShow) {
        LoginCore core = prepareLoginCore(forceShow);
        if (core == null) {
            return;
        }

        LoginSource source = isBindPhone ? LoginSource.PHONE_SMS : LoginSource.ENTERPRISE;
        pendingSource.set(source);
        lastSource.set(source);
        ArrayUtils.phoneLogin = isBindPhone;

        String targetUrl = isBindPhone
                ? "https://account.vendor.example/signin?product=ai_note&client=h5&scene=phone&isandroidapp=true"
                : "https://account.vendor.example/signin/sso?product=ai_note&client=h5&isandroidapp=true";

        LoginWebViewDialog dialog = core.getLoginWebviewDialog();
        // A dialog still open from an earlier attempt has its progress dismissed before it is
        // reconfigured.
        if (dialog.isShowing()) {
            dialog.dismissProgress(false);
        }
        dialog.setTwiceVerify(false);
        // The cancel listener is built with the chosen source, so each attempt's cancel reports
        // its own source.
        dialog.setOnCancelListener(new LoginCancelListener(this, source));
        LifecycleObserverLambda dismissObserver = this.dismissObserver;
        dialog.getLifecycle().removeObserver(dismissObserver);
        dialog.getLifecycle().addObserver(dismissObserver);

        // The page shown in the dialog reports its login through the JS bridge to the core.
        core.registerWebLoginCallback();
        // Shown before the draw gate is attached because the decor view is looked up from the
        // window afterwards.
        dialog.show();

        // preDrawEnabled holds the forceShow value written by prepareLoginCore; without a decor
        // view the flag is simply set back to FALSE, otherwise an OnPreDrawGate is attached and
        // handed to a PreDrawCleanupObserver together with the same view.
        if (((Boolean) preDrawEnabled.getValue()).booleanValue()) {
            DymicDataUpdater dataUpdater = this.dataUpdater;

            Window window = dialog.getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView == null) {
                MutableStateFlow stateFlow = (MutableStateFlow) dataUpdater.stateFlow;
                stateFlow.getClass();
                stateFlow.setValue(Boolean.FALSE);
            } else {
                OnPreDrawGate listener = new OnPreDrawGate(decorView, dataUpdater);

                decorView.getViewTreeObserver().addOnPreDrawListener(listener);
                dialog.getLifecycle().addObserver(new PreDrawCleanupObserver(dataUpdater, decorView, listener));
            }
        }

        // Loading comes after the cancel listener, observer and JS bridge callback are registered,
        // so the page's first report finds them in place.
        dialog.load(targetUrl);
    }

    /**
     * Clears progress listeners and the pending resume flag, sets stateFlow to forceShow and
     * stateHolder to AWAITING_SDK, then runs three setup steps whose failures are only logged, and
     * returns the cached LoginCore or builds one.
     */
    public final LoginCore prepareLoginCore(boolean forceShow) {
        Object setMultiLoginResult;
        Object reset;
        Object ksoResult = Unit.INSTANCE;

        DymicDataUpdater dataUpdater = this.dataUpdater;

        ((ApmReporter) dataUpdater.progressHolder).clearListeners();
        ((WaitScreenController) dataUpdater.progressFlow).resumePending = false;


        MutableStateFlow stateFlow = (MutableStateFlow) dataUpdater.stateFlow;
        Boolean valueOf = forceShow;

        stateFlow.getClass();
        stateFlow.setValue(valueOf);

        MutableStateFlow stateHolder = (MutableStateFlow) dataUpdater.stateHolder;
        AuthStep authStep = AuthStep.AWAITING_SDK;

        stateHolder.getClass();
        stateHolder.setValue(authStep);

        HostContext contextHolder = this.contextHolder;
        // The states written just above are reset again here, so a dead host leaves nothing in the
        // waiting state; callers must handle the null result.
        if (contextHolder.isFinishing() || contextHolder.isDestroyed()) {
            dataUpdater.resetAllStates();
            return null;
        }

        try {
            LoginDataStash.getInstance().setIsMultiLogin(true);
            setMultiLoginResult = Unit.INSTANCE;
        } catch (Throwable th) {
            setMultiLoginResult = new Failure(th);
        }

        Throwable setMultiLoginFailure = ResultUnwrapper.exceptionOrNull(setMultiLoginResult);
        if (setMultiLoginFailure != null) {
            Logger3.warn("NativeLoginSdkCoordinator", "setIsMultiLogin failed", setMultiLoginFailure);
        }

        try {
            // A signed-in coordinator refreshes the web view cookie; a signed-out one sets the
            // not-logged-in cookie instead.
            if (isLoggedIn) {
                LoginCookieManager.Companion.getInstance().refreshWebViewCookie();
            } else {
                LoginCookieManager.Companion.getInstance().setNotLoginStatusCookie();
            }
            reset = Unit.INSTANCE;
        } catch (Throwable th) {
            reset = new Failure(th);
        }

        Throwable resetFailure = ResultUnwrapper.exceptionOrNull(reset);
        if (resetFailure != null) {
            Logger3.warn("NativeLoginSdkCoordinator", "kwtid 握手前置失败", resetFailure);
        }

        try {
            Map ksoHeaders = KsoSpecSignHelper.getKsoSpecHeaders();
            CookieManager cookieManager = CookieManager.getInstance();
            Map cookieDomain = CookieDomains.domainsByUrl;
            Map originalUrls = new LinkedHashMap();

            // Keeps only entries whose domain value equals the single literal domain; any other
            // entry is set to null and skipped.
            for (Object entry : cookieDomain.entrySet()) {
                Map.Entry entryObj = (Map.Entry) entry;
                if (!StringUtils2.areEqual((String) entryObj.getValue(), ".vendor.example")) {
                    entryObj = null;
                }
                if (entryObj != null) {
                    originalUrls.put(entryObj.getKey(), entryObj.getValue());
                }
            }

            for (Object entry : originalUrls.entrySet()) {
                Map.Entry entryObj = (Map.Entry) entry;
                String url = (String) entryObj.getKey();
                String domainValue = (String) entryObj.getValue();

                ksoHeaders.getClass();
                // Each header becomes one cookie per kept URL, so two headers and three URLs give
                // six setCookie calls; header X with value 1 on domain D is written as "X=1;
                // Domain=D; Path=/".
                for (Map.Entry ksoEntry : (Set<Map.Entry>) ksoHeaders.entrySet()) {
                    Map.Entry ksoEntryTyped = ksoEntry;
                    String sb = domainValue;
                    cookieManager.setCookie(url, ksoEntryTyped.getKey() + "=" + ksoEntryTyped.getValue() + "; Domain=" + sb + "; Path=/");
                }
            }

            // flush persists the cookies just written before this method returns and a page is
            // loaded.
            cookieManager.flush();
        } catch (Throwable th) {
            ksoResult = new Failure(th);
        }

        Throwable ksoFailure = ResultUnwrapper.exceptionOrNull(ksoResult);
        if (ksoFailure != null) {
            Logger3.warn("KsoDeviceCookieInjector", "注入设备信息 cookie 失败", ksoFailure);
        }

        // The core is built once and cached, so the progress config below is set only on the first
        // call.
        LoginCore sdkInit = this.loginCore;
        if (sdkInit == null) {
            LoginCore sdkInitModel = new LoginCore(this.contextHolder, this.loginCallback);
            Configuration config = contextHolder.getResources().getConfiguration();
            config.getClass();

            // uiMode & 48 isolates the night-mode bits and 32 means night mode, giving a white 32
            // dp indicator at night and black otherwise.
            LoginProgressConfig progressConfig = new LoginProgressConfig.Builder().setColorTint((config.uiMode & 48) == 32 ? ColorValue.toArgb(ColorValue.WHITE) : ColorValue.toArgb(ColorValue.BLACK)
).setSizeDp(32).build();

            sdkInitModel.setProgressConfig(progressConfig);
            this.loginCore = sdkInitModel;
            return sdkInitModel;
        }
        return sdkInit;
    }

    /**
     * Stops with a toast if the third-party app is not installed; otherwise prepares the core
     * without forced show, records WECHAT as the source, replaces the wechat job, re-registers the
     * resume observer, starts the SDK's "wechat" login type and installs the third-party callback.
     */
    public final void startWechatLogin() {
        Context context = this.contextHolder;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only case caught here.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.contextHolder, R.string.ainote_login_wechat_not_installed, 0).show();
            return;
        }

        LoginCore core = prepareLoginCore(false);
        if (core == null) return;

        LoginSource wechat = LoginSource.WECHAT;
        pendingSource.set(wechat);
        lastSource.set(wechat);
        ArrayUtils.phoneLogin = false;

        Logger3.info("NativeLoginSdkCoordinator", "[wechat] start sdk LoginCore flow, register strategy should be called if needRegister");
        resumeGuard.set(false);

        Job existingJob = this.wechatJob;
        // The earlier job is cancelled before its reference is overwritten, since afterwards it
        // could no longer be reached.
        if (existingJob != null) existingJob.cancel(null);

        this.wechatJob = BuildersKt.launch(Notifier.scopeOf(this.contextHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoordinatorTask(this, null, 1));
        // Cleared before the observer is re-added so a new attempt does not start out paused.
        resumeObserver.paused = false;

        WechatResumeObserver observer = resumeObserver;

        contextHolder.getLifecycle().removeObserver(observer);
        contextHolder.getLifecycle().addObserver(observer);

        core.goRealLoginType("wechat", false);
        // The third-party callback is installed only after the SDK login type has been started.
        Login3rdManager.Companion.getInstance().setQing3rdLoginCallback(wechatLoginCallback);
    }

    /**
     * Returns the pending source if set; otherwise, only when the SDK reports a login with a
     * non-empty user id, the last source or WECHAT if there is none; else null. Example: pending
     * null, last ENTERPRISE, user id "u1" returns ENTERPRISE and logs a recovery.
     */
    public final LoginSource takeLoginSource() {
        LoginSource take = pendingSource.getAndSet(null);
        AtomicReference atomicReference = this.lastSource;
        LoginSource initialSourceValue = (LoginSource) atomicReference.get();

        loginSdkInitializer.getClass();

        boolean hasValidUser = LoginSdkInitializer.isLoggedIn() && LoginSdkInitializer.getUserId2().length() > 0;
        LoginSource selectedSource = take != null ? take : hasValidUser ? initialSourceValue != null ? initialSourceValue : LoginSource.WECHAT : null;

        if (take == null && selectedSource != null) {
            Logger3.info("NativeLoginSdkCoordinator", "recovered login source=" + selectedSource + " after missing active source");
        }

        // A non-null result clears lastSource, which also stops completeSignedInLogin from firing
        // for this attempt; pendingSource was already cleared by getAndSet.
        if (selectedSource != null) atomicReference.set(null);
        return selectedSource;
    }
}
