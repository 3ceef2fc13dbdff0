/*
 * Shows a login web page in a full-screen dialog and connects it to native login flow through a
 * WebLoginCallback. The constructor inflates the layout, styles the progress indicator, installs
 * window-inset padding and configures the WebView. onStart then loads or reloads the page through
 * refresh. Page events from LoginWebViewClient and LoginWebViewChromeClient drive the progress
 * container and the mHasError flag. Calls from page script arrive in QingLoginJSCallbackImpl and
 * are forwarded to the callback, while the public appJs_* methods post escaped JavaScript calls
 * back into the page.
 */
package cn.norvavio.moffice.main.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.main.LoginDataStash;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSSdkLoader;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.log.LogCore;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Api30StatusBarController;
import unnamed.Api35StatusBarController;
import unnamed.InsetsApplier;
import unnamed.InsetsCompat;
import unnamed.InsetsRect;
import unnamed.LegacyStatusBarController;
import unnamed.LogHelper;
import unnamed.LoginBaseDialog;
import unnamed.StringBuilderHelper;
import unnamed.ViewCompat;
import unnamed.WindowStyleHelper;

/**
 * Every WebView access in this class either comes from WebView callbacks or is posted with
 * mWebView.post, so page script runs on the WebView's own thread.
 */
public class LoginWebViewDialog extends LoginBaseDialog {
    public static final String JS_NAME = "splash";
    /**
     * Name under which setupWebView exposes the QingLoginNativeJSInterface bridge to page script.
     */
    public static final String WPS_JS_NAME = "qing";
    private static final String TAG = LoginWebViewDialog.class.getName();
    /**
     * Local asset page that loadBridgeUrl shows before opening a target URL through its openUrl
     * script function.
     */
    private static final String BRIDGE_URL = "file:///android_asset/login_bridge.html";
    View btnTitleBack;
    View mProgressBar;
    FrameLayout mProgressContainer;
    View mRootView;
    WebView mWebView;
    TextView mLoginWebTitleBar;
    View mllLoginWebTitleBar;
    Activity mActivity;
    WebLoginCallback mWebLoginCallback;
    /**
     * Set by registSuccess when the page reports a finished registration.
     */
    boolean mIsRegistSuccess;
    /**
     * Set by onReceivedError and cleared by start or refresh; while true, onWebPageLoadedFinish
     * does nothing and the next onStart reloads the page.
     */
    boolean mHasError;
    String mLoginUrl;
    /**
     * Sent along with openUrl, verify and verify-JSON callbacks, and while true
     * onWindowFocusChanged does not finish the host activity.
     */
    boolean isTwiceVerify;
    /**
     * Null when the two-argument constructor is used, and applyProgressConfig then leaves the
     * default spinner as laid out.
     */
    private LoginProgressConfig mProgressConfig;
    protected boolean mIsLoadedFinish = false;
    /**
     * Wall-clock time in milliseconds when setProgressBar last showed the progress container, used
     * to throttle repeated shows.
     */
    protected long showTime = 0L;


    public LoginWebViewDialog(Activity activity, WebLoginCallback loginCallback, LoginProgressConfig progressConfig) {
        super(activity, R.style.LoginDialogStyle);
        mActivity = activity;
        mWebLoginCallback = loginCallback;
        mProgressConfig = progressConfig;
        // init must run here because onCreate calls setContentView on the root view that init
        // inflates.
        init();
    }

    public LoginWebViewDialog(Activity activity, WebLoginCallback loginCallback) {
        super(activity, R.style.LoginDialogStyle);
        mActivity = activity;
        mWebLoginCallback = loginCallback;
        init();
    }

    /**
     * Root view padding follows the system insets, so content sits clear of the system bars in a
     * full-screen window.
     */
    private void adjustTitleBarForFullscreenActivity() {
        if (mRootView == null) {
            return;
        }
        InsetsApplier.Listener insetsListener = LoginWebViewDialog::applyPaddingInsets;
        WeakHashMap weakHashMap = ViewCompat.tagMap;
        InsetsApplier.setInsetsListener(mRootView, insetsListener);
    }

    private void applyProgressBarStyle() {
        View progressView = this.mProgressBar;
        if (progressView instanceof ProgressBar) {
            ProgressBar spinner = (ProgressBar) progressView;
            if (this.mProgressConfig.getIndeterminateDrawable() != null) {
                spinner.setIndeterminateDrawable(this.mProgressConfig.getIndeterminateDrawable());
            }
            if (this.mProgressConfig.getColorTint() != null) {
                spinner.setIndeterminateTintList(ColorStateList.valueOf(this.mProgressConfig.getColorTint()));
            }
            Integer size = this.mProgressConfig.getSizeDp();
            if (size != null) {
                int px = dpToPx(getContext(), size);
                ViewGroup.LayoutParams params = spinner.getLayoutParams();
                params.width = px;
                params.height = px;
                spinner.setLayoutParams(params);
            }
        }
    }

    private void applyProgressConfig() {
        if (this.mProgressConfig == null) {
            return;
        }
        if (this.mProgressConfig.hasCustomView()) {
            replaceProgressBarWithCustomView(this.mProgressConfig.getCustomProgressView());
        } else {
            applyProgressBarStyle();
        }
    }

    /**
     * Method-reference target for the insets listener; it just delegates to applyInsetsPadding.
     */
    public static InsetsCompat applyPaddingInsets(View view, InsetsCompat insets) {
        return applyInsetsPadding(view, insets);
    }

    private void dismissDialog() {
        if (this.mActivity == null) {
            return;
        }
        // Dismissing is posted to the UI thread, so page-script callbacks on other threads can
        // call this; it does nothing without an activity.
        this.mActivity.runOnUiThread(this::dismiss);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Rounds to the nearest pixel: 24 dp at density 2.75 gives 66 px.
     */
    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(((float) dp) * density);
    }

    public static void closeDialog(LoginWebViewDialog dialog) {
        dialog.dismissDialog();
    }

    public static void notifyPageLoadedFinish(LoginWebViewDialog dialog) {
        dialog.onWebPageLoadedFinish();
    }

    public static String getLogTag() {
        return TAG;
    }

    private void goAppJsBack() {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_back()");
            }
        });
    }

    /**
     * Order matters: views are looked up before applyProgressConfig uses mProgressContainer and
     * mProgressBar, and the WebView is configured last.
     */
    private void init() {
        Log.i(TAG, "[LoginWebViewDialog.init] ");
        this.mRootView = LayoutInflater.from(getContext()).inflate(R.layout.login_web_layout, null);
        this.mProgressContainer = (FrameLayout) this.mRootView.findViewById(R.id.login_progressbar_container);
        this.mProgressBar = this.mRootView.findViewById(R.id.progress_bar);
        this.mWebView = (WebView) this.mRootView.findViewById(R.id.web_view);
        this.mLoginWebTitleBar = (TextView) this.mRootView.findViewById(R.id.login_web_title_bar);
        this.mllLoginWebTitleBar = this.mRootView.findViewById(R.id.ll_login_web_title_bar);
        this.btnTitleBack = this.mRootView.findViewById(R.id.web_title_bar_back);
        // The back button only dismisses the dialog; unlike onBackPressed it sends no onCancel to
        // the callback.
        this.btnTitleBack.setOnClickListener(view -> dismiss());
        applyProgressConfig();
        adjustTitleBarForFullscreenActivity();
        setupWebView(this.mWebView);
    }

    private void initSoftInputMode() {
        getWindow().setSoftInputMode(18);
    }

    private static InsetsCompat applyInsetsPadding(View view, InsetsCompat insets) {
        // The view is padded by the insets selected by this type mask, and the insets are returned
        // unchanged.
        InsetsRect systemBars = insets.windowInsets.getInsets(519);
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private void onWebPageLoadedFinish() {
        if (!this.mHasError && !this.mIsLoadedFinish) {
            isShowing();
        }
    }

    /**
     * Runs on each onStart. A WebView with no URL or about:blank gets a fresh start. A page that
     * reported an error is reloaded. Otherwise the current page is kept as it is.
     */
    private void refresh() {
        String view = this.mWebView.getUrl();
        if (TextUtils.isEmpty(view) || view.equals("about:blank")) {
            start();
        } else if (this.mHasError) {
            this.mHasError = false;
            this.mWebView.reload();
        }
    }

    /**
     * All children of the container are removed, including the default progress bar, so from then
     * on setProgressBar shows or hides only the custom view.
     */
    private void replaceProgressBarWithCustomView(View customView) {
        this.mProgressContainer.removeAllViews();

        FrameLayout.LayoutParams lp;
        // Layout params the custom view already has are kept only when they are FrameLayout
        // params; otherwise it is wrap-content and centred.
        if (customView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            lp = (FrameLayout.LayoutParams) customView.getLayoutParams();
        } else {
            lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.CENTER;
        }

        this.mProgressContainer.addView(customView, lp);
    }

    public static void setWindowFlagSecure(Window window) {
        if (window != null) {
            window.addFlags(8192);
        }
    }

    /**
     * Besides the QingLoginNativeJSInterface under the name "qing", AccountJSkit adds its own
     * interface to the same WebView.
     */
    private void setupWebView(WebView webView) {
        WebViewUtil.initWebView(webView);
        webView.setWebChromeClient(new LoginWebViewChromeClient());
        webView.setWebViewClient(new LoginWebViewClient());
        webView.addJavascriptInterface(new QingLoginNativeJSInterface(new QingLoginJSCallbackImpl()), WPS_JS_NAME);
        AccountJSkit.addJavascriptInterface(webView);
        webView.requestFocus();
        Log.i(TAG, "getWebView");
    }

    private void start() {
        // The error flag is cleared before loading so a fresh load is not treated as failed.
        this.mHasError = false;
        this.mLoginUrl = null;
        String url = getLoginUrl();
        this.mWebView.loadUrl(url);
    }

    /**
     * Receives events from page script through QingLoginNativeJSInterface and forwards them to
     * mWebLoginCallback, closing the dialog where the flow ends.
     */
    public class QingLoginJSCallbackImpl extends QingLoginJSCallback {
        public QingLoginJSCallbackImpl() {
        }

        @Override
        public Context getContext() {
            return LoginWebViewDialog.this.mActivity;
        }

        @Override
        public void callback(String ssid) {
            LoginWebViewDialog.this.mWebLoginCallback.onWebLoginBack(ssid);
            // false keeps the other progress bars owned by the callback as they are; only this
            // dialog is dismissed.
            LoginWebViewDialog.this.dismissProgress(false);
        }

        @Override
        public void openBridgeUrl(String url) {
            LogHelper.logPrefixed("[LoginWebViewDialog.openBridgeUrl] url=", url, LogCore.Companion, LoginWebViewDialog.getLogTag());
            LoginWebViewDialog.this.mWebLoginCallback.openUrl(url, LoginWebViewDialog.this.isTwiceVerify);
        }

        @Override
        public void backToNativeLogin(String data) {
            if (data != null && data.length() > 0) {
                try {
                    new JSONObject(data).get("errorcode").equals("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The errorcode read above does not affect the outcome: the dialog is cancelled and
            // all progress bars are hidden either way.
            LoginWebViewDialog.this.cancel();
            LoginWebViewDialog.this.dismissProgress(true);
        }

        @Override
        public void closeWebView() {
            LoginWebViewDialog.this.cancel();
        }

        @Override
        public void registSuccess() {
            LoginWebViewDialog.this.mIsRegistSuccess = true;
        }

        @Override
        public void verifyCallback(String ssid) {
            LogHelper.logPrefixed("[LoginWebViewDialog.verifyCallback] ssid=", ssid, LogCore.Companion, LoginWebViewDialog.getLogTag());
            LoginWebViewDialog.this.dismissProgress(false);
            // The callback is notified before closeDialog posts a dismiss, which is the second
            // dismiss after dismissProgress above.
            LoginWebViewDialog.this.mWebLoginCallback.onWebLoginNeedVerifyBack(LoginWebViewDialog.this.isTwiceVerify, ssid);
            LoginWebViewDialog.closeDialog(LoginWebViewDialog.this);
        }

        @Override
        public void verifyJsonCallback(String verifyMsg) {
            LoginWebViewDialog.this.mWebLoginCallback.onWebLoginVerifyJsonCallback(LoginWebViewDialog.this.isTwiceVerify, verifyMsg);
            LoginWebViewDialog.this.dismissProgress(false);
        }

        @Override
        public void doubleCheckCallback(String ssid) {
            LogHelper.logPrefixed("[LoginWebViewDiaLogCore.Companion.doubleCheckCallback] ssid=", ssid, LogCore.Companion, LoginWebViewDialog.getLogTag());
            LoginWebViewDialog.this.mWebLoginCallback.onTwiceVerifySuccess(ssid);
        }

        @Override
        public void signupBindOauthCheck(String verifyMsg) {
            // optString yields "" for a missing key, and a malformed message leaves all three
            // values "", so the callback still fires with empty fields.
            String ssid = "";
            String url = "";
            String utype = "";
            try {
                JSONObject object = new JSONObject(verifyMsg);
                utype = object.optString("utype");
                url = object.optString("url");
                ssid = object.optString("ssid");
            } catch (JSONException e) {
            }
            LoginWebViewDialog.this.mWebLoginCallback.onTwiceVerifyFromWebPage(utype, ssid, url);
        }

        @Override
        public void onWebResetPswSuccess(String callback) {
            LoginWebViewDialog.this.mWebLoginCallback.onWebResetPswSuccess(callback);
        }

        @Override
        public void selectAccountResultCallback(String jsonStr) {
            LogHelper.logPrefixed("[LoginWebViewDialog.selectAccountResultCallback] jsonStr =", jsonStr, LogCore.Companion, LoginWebViewDialog.getLogTag());
            LoginWebViewDialog.this.mWebLoginCallback.selectAccountResultCallback(jsonStr);
            LoginWebViewDialog.this.dismissProgress(false);
        }

        @Override
        public void oauthDoubleCheck(String msg) {
            LogHelper.logPrefixed("[LoginWebViewDialog.oauthDoubleCheck] msg=", msg, LogCore.Companion, LoginWebViewDialog.getLogTag());
            String utype = "";
            String ssid = "";
            try {
                JSONObject object = new JSONObject(msg);
                // Reads the key "type", not "utype" as signupBindOauthCheck does, and passes a
                // null URL on.
                String utype2 = object.optString("type");
                String ssid2 = object.optString("ssid");
                utype = utype2;
                ssid = ssid2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LoginWebViewDialog.this.mWebLoginCallback.onTwiceVerifyFromWebPage(utype, ssid, (String) null);
        }

        @Override
        public void oauthLogin(String msg) {
            try {
                JSONObject object = new JSONObject(msg);
                String utype = object.optString("type");
                // The raw message is stashed only for the duration of loginByThirdParty and
                // cleared right after it returns.
                LoginDataStash.getInstance().setLoginJsonStr(msg);
                LoginWebViewDialog.this.mWebLoginCallback.loginByThirdParty(utype, true);
                LoginDataStash.getInstance().clearLoginJsonStr();
            } catch (JSONException e) {
                // On malformed JSON the stash is cleared and the page is told to fall back to the
                // website OAuth login.
                LoginDataStash.getInstance().clearLoginJsonStr();
                e.printStackTrace();
                LoginWebViewDialog.this.goWebViewLogin();
            }
        }

        @Override
        public void oauthVerify(String msg) {
            try {
                JSONObject object = new JSONObject(msg);
                LoginWebViewDialog.this.mWebLoginCallback.oauthVerify(object.optString("type"), object.optString("ssid"));
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON falls back to the website OAuth login in the page.
                LoginWebViewDialog.this.goWebViewLogin();
            }
        }

        @Override
        public void setLoginParams(String callback) {
            LoginWebViewDialog.this.mWebLoginCallback.setLoginParams(callback);
        }

        @Override
        public void signUpBindSuccess(String callback) {
            LoginWebViewDialog.this.mWebLoginCallback.onSignUpBindSuccess(callback);
        }

        @Override
        public void scanQRCode() {
            Intent resultIntent = new Intent();
            // The scanner activity is resolved by class name in this app's own package, and the
            // host activity is finished once it starts.
            resultIntent.setClassName(LoginWebViewDialog.this.mActivity.getPackageName(), "cn.norvavio.moffice.common.scanqrcode.ScanQrCodeActivity");
            LoginWebViewDialog.this.mActivity.startActivity(resultIntent);
            LoginWebViewDialog.this.mActivity.finish();
        }
    }

    public void closeThirdAppLogin(final String utypes) {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_closeTPLogin('" + escapeJsString(utypes) + "')");
            }
        });
    }

    /**
     * Dismisses this dialog on the UI thread. When disMissAllProgress is true it also asks the
     * callback to hide every progress bar. It does nothing when there is no activity.
     */
    public void dismissProgress(final boolean disMissAllProgress) {
        if (this.mActivity != null) {
            this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginWebViewDialog.this.dismiss();
                    if (disMissAllProgress) {
                        LoginWebViewDialog.this.mWebLoginCallback.setAllProgressBarShow(false);
                    }
                }
            });
        }
    }

    public String getLoginUrl() {
        return mLoginUrl;
    }

    public void goCallbackResponse(final String action) {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_callbackResponse('" + escapeJsString(action) + "')");
            }
        });
    }

    public void goWebViewLogin() {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_goWebsiteOauthLogin()");
            }
        });
    }

    public void load(String url) {
        Log.i(TAG, "[LoginWebViewDialog.load] " + url);
        this.mWebView.loadUrl(url);
    }

    /**
     * The target URL is kept in the WebView tag until onPageFinished sees BRIDGE_URL finish. It is
     * safe to set the tag after loadUrl because loading is asynchronous.
     */
    public void loadBridgeUrl(String url) {
        Log.i(TAG, "[LoginWebViewDialog.loadBridgeUrl] " + url);
        this.mWebView.loadUrl(BRIDGE_URL);
        this.mWebView.setTag(url);
    }

    public void oauthVerifyCallback(final String ssid, final String utype) {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_oauthVerifyCallback('" + escapeJsString(ssid) + "','" + escapeJsString(utype) + "')");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The callback hears onCancel only after the default back handling, and then all progress
        // bars are hidden.
        super.onBackPressed();
        this.mWebLoginCallback.onCancel();
        dismissProgress(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowStyleHelper.applyStyle(window, false);
            // The status bar controller is chosen by API level: 35 and up, 30 to 34, or older.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(-1);
            window.getDecorView();
            int sdkVersion = Build.VERSION.SDK_INT;
            (sdkVersion >= 35
                    ? new Api35StatusBarController(window)
                    : sdkVersion >= 30
                            ? new Api30StatusBarController(window)
                            : new LegacyStatusBarController(window)).setLightStatusBarIcons(true);
        }
        initSoftInputMode();
        // mRootView was already inflated by init in the constructor.
        setContentView(this.mRootView);
        // Applied after setContentView.
        setWindowFlagSecure(getWindow());
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    public void onThirdLoginCallBack(String callback) {
        // The script text is built at once; only loadUrl is deferred to the WebView thread.
        final String jsFormat = StringBuilderHelper.concat("javascript:appJs_ThirdLoginCallback('", escapeJsString(callback), "')");
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl(jsFormat);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gaining or losing. A signed-in user outside twice-verify
        // mode and outside multi-login finishes the host activity.
        if (!this.isTwiceVerify && LoginStatusApi.getInstance().isSign() && !LoginDataStash.getInstance().getIsMultiLogin()) {
            this.mActivity.finish();
        }
    }

    public void openThirdAppLogin(final String utypes) {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_supportTPLogin('" + escapeJsString(utypes) + "')");
            }
        });
    }

    /**
     * Hiding always applies. Showing is ignored within 1000 ms of the last show: shown at t=0, a
     * show at t=400 is skipped, and a show at t=1200 applies and sets showTime to 1200.
     */
    public void setProgressBar(boolean active) {
        if (!active || System.currentTimeMillis() - this.showTime >= 1000) {
            if (active) {
                this.showTime = System.currentTimeMillis();
            }
            LogCore.Companion.i(TAG, "[LoginWebViewDialog.setProgressBar] : " + active);
            this.mProgressContainer.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        TextView textView = this.mLoginWebTitleBar;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void setTitleBarBackground(int color) {
        View linearLayout = this.mllLoginWebTitleBar;
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(color);
        }
    }

    public void setTitleColor(int color) {
        TextView textView = this.mLoginWebTitleBar;
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public void setTwiceVerify(boolean twiceVerify) {
        this.isTwiceVerify = twiceVerify;
    }

    public void signUpBindCheckResult(final String result) {
        this.mWebView.post(new Runnable() {
            @Override
            public void run() {
                LoginWebViewDialog.this.mWebView.loadUrl("javascript:appJs_signupbindCheckResult('" + escapeJsString(result) + "')");
            }
        });
    }

    /**
     * Tracks page start, finish and error to drive the progress container, the JS SDK loader and
     * the bridge page hand-off.
     */
    public class LoginWebViewClient extends WebViewClient {

        private LoginWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap start) {
            LoginWebViewDialog.this.setProgressBar(true);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The JS SDK is loaded on every finished page, not only on the bridge page.
            AccountJSSdkLoader.getInstance().load(webView, url);
            LoginWebViewDialog.this.setProgressBar(false);
            if (LoginWebViewDialog.BRIDGE_URL.equals(url)) {
                actionBridgeUrl(webView);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
            // Delegates to the default WebViewClient handling of the SSL error.
            super.onReceivedSslError(view, handler, sslError);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String desc, String failingUrl) {
            // Only the flag is set here; the page is retried by refresh on the next onStart.
            LoginWebViewDialog.this.mHasError = true;
        }

        private void actionBridgeUrl(WebView webView) {
            if (webView.getTag() != null && (webView.getTag() instanceof String)) {
                String bridgeUrl = (String) webView.getTag();
                if (!TextUtils.isEmpty(bridgeUrl)) {
                    // The tag is cleared before openUrl runs, so a later finish of the bridge page
                    // does not open the same URL again.
                    webView.setTag((Object) null);
                    webView.loadUrl("javascript:openUrl('" + LoginWebViewDialog.escapeJsString(bridgeUrl) + "')");
                }
            }
        }
    }

    /**
     * Treats progress 100 as loaded: it reveals the WebView, hides the progress container and
     * notifies onWebPageLoadedFinish.
     */
    public class LoginWebViewChromeClient extends WebChromeClient {
        private LoginWebViewChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogCore.Companion.i(LoginWebViewDialog.getLogTag(), "onProgressChanged: progress:" + newProgress);
            if (newProgress >= 100) {
                if (LoginWebViewDialog.this.mWebView.getVisibility() != View.VISIBLE) {
                    LoginWebViewDialog.this.mWebView.setVisibility(View.VISIBLE);
                }
                LoginWebViewDialog.this.setProgressBar(false);
                LoginWebViewDialog.notifyPageLoadedFinish(LoginWebViewDialog.this);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
