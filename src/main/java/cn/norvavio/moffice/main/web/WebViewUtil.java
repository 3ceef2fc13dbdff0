/*
 * Prepares WebViews for login pages by setting scrolling, touch focus, JavaScript, storage,
 * cookies and text zoom. It then gives LoginSdkManager a static list of hosts that need login. The
 * remote-debugging flag is stored in LoginPersistence. setWebContentsDebuggingEnabled writes the
 * flag and applies it at once, and initWebView reapplies the stored value on each WebView it sets
 * up.
 */
package cn.norvavio.moffice.main.web;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.utils.LoginPersistence;

import java.util.ArrayList;

import unnamed.FocusTouchListener;

public class WebViewUtil {
    public static final String TAG = "WebViewUtil";
    public static final String BLANK_URL = "about:blank";
    /**
     * Created on first access and then shared across the process. getKsoNeedLoginHost returns this
     * same mutable list, and access is not synchronized.
     */
    private static ArrayList<String> mConfigNeedLoginUrls;
    private static final String KEY_WEBVIEW_DEBUG_ENABLED = "key_webview_debug_enabled";

    /**
     * Returns false so the touch event is never consumed, and the focus request is the only
     * effect.
     */
    public static boolean handleTouchFocus(View v, MotionEvent event) {
        return requestFocusOnTouch(v, event);
    }

    public static ArrayList<String> getKsoNeedLoginHost() {
        if (mConfigNeedLoginUrls == null) {
            mConfigNeedLoginUrls = new ArrayList<String>();
        }
        return mConfigNeedLoginUrls;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static WebView initWebView(WebView webView) {
        // A null WebView is returned as null and nothing is configured.
        if (webView == null) {
            return null;
        }

        // Web contents debugging is a process-wide static setting, so this call affects every
        // WebView and not only this one.
        WebView.setWebContentsDebuggingEnabled(isWebContentsDebuggingEnabled());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setOnTouchListener(new FocusTouchListener());

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The CookieSyncManager singleton is created before CookieManager is used. Cookies are
        // then accepted, including third-party ones for this WebView.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager instance = CookieManager.getInstance();
        instance.flush();
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(webView, true);
        // Fixes page text at 100% so the system font scale does not resize the login pages.
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Passes the shared host list itself, so hosts added to it later are visible through the
        // same reference.
        LoginSdkManager.getInstance().initWebView(getKsoNeedLoginHost(), webView.getContext());

        return webView;
    }

    private static boolean requestFocusOnTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Focus is requested on both ACTION_DOWN and ACTION_UP, and only when the view does not
        // already have it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (!v.hasFocus()) {
                v.requestFocus();
            }
        }
        return false;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        // The flag is stored before it is applied, so later WebViews set up by initWebView get the
        // same value. The stored default is false.
        LoginPersistence.getInstance().putBoolean(KEY_WEBVIEW_DEBUG_ENABLED, enabled);
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public static boolean isWebContentsDebuggingEnabled() {
        return LoginPersistence.getInstance().getBoolean(KEY_WEBVIEW_DEBUG_ENABLED, false);
    }
}
