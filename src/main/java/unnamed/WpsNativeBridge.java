/*
 * Exposes native operations to a page in a WebView and injects a script that wraps them under
 * window.wps. Every bridge method except showToast first checks pageUrl, which onPageStarted
 * records, against an https host rule, and returns an empty result when it fails. File saving runs
 * on fileSaver's executor, while link opening and toasts are posted to the main-thread handler.
 * onDetached stops that executor with shutdownNow. The info getters return JSON strings that the
 * injected script parses back into objects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;

/**
 * WPS JS Bridge Implementation
 *
 * 向 WPS 页面暴露的原生桥接对象：保存文件、打开链接、显示 Toast、获取系统与用户信息
 */
public final class WpsNativeBridge implements BridgeApi {

    private static final String LOG_TAG = "WpsBridge";

    public final WebView webView;
    public final Function1 scope;
    /**
     * Bound to the main looper so that work from JavaScript calls, which WebView delivers off the
     * UI thread, runs where views and toasts may be touched. The same handler is given to
     * fileSaver.
     */
    public final Handler mainHandler;
    public final ContextHolder webViewHolder;
    public final SessionManager userSession;
    public final WpsDownloader fileSaver;
    // The page last started in the WebView; null before the first page.
    public volatile String pageUrl;

    public WpsNativeBridge(WebView webView, Function1 scope) {
        this.webView = webView;
        this.scope = scope;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.webViewHolder = new ContextHolder(17, webView);
        this.userSession = new SessionManager();
        this.fileSaver = new WpsDownloader(webView, mainHandler);
    }

    @Override
    public String getName() {
        // The bootstrap script looks up window[getName()], so the Java object must be exposed to
        // the page under exactly this name. Otherwise every shim install returns false.
        return "ainoteWpsNativeBridge";
    }

    @Override
    public String getBootstrapScript() {
        // The script runs only in the top frame. Each wrap helper returns false when the native
        // method is missing. If window.wps already holds a marked shim, it returns true without
        // rewrapping, so injecting again on the same page keeps the first wrappers. The ready flag
        // is true only when all five installs succeed. parseJson passes non-strings through and
        // returns the fallback for null, empty or malformed text, so "{}" becomes an empty object.
        // The save shim stores params.complete in a window global, takes url or else imageData,
        // and defaults fileType to pdf.
        return "(function() {\n" +
            "    function isTopFrame() {\n" +
            "        try { return window.self === window.top; } catch (e) { return false; }\n" +
            "    }\n" +
            "\n" +
            "    // Native bridge belongs to the app shell; iframes such as history preview stay web-only.\n" +
            "    if (!isTopFrame()) return;\n" +
            "\n" +
            "    var nativeBridge = window['" + getName() + "'];\n" +
            "    window.wps = window.wps || {};\n" +
            "\n" +
            "    var SHIM_FLAG = '__AI_NOTE_WPS_SHIM__';\n" +
            "\n" +
            "    function isShim(fn) {\n" +
            "        return !!(fn && fn[SHIM_FLAG] === true);\n" +
            "    }\n" +
            "\n" +
            "    function markShim(fn) {\n" +
            "        fn[SHIM_FLAG] = true;\n" +
            "        return fn;\n" +
            "    }\n" +
            "\n" +
            "    function parseJson(raw, fallback) {\n" +
            "        if (raw == null || raw === '') return fallback;\n" +
            "        if (typeof raw !== 'string') return raw;\n" +
            "        try { return JSON.parse(raw); } catch (e) { return fallback; }\n" +
            "    }\n" +
            "\n" +
            "    function stringifyParams(params) {\n" +
            "        return (typeof params === 'string') ? params : JSON.stringify(params || {});\n" +
            "    }\n" +
            "\n" +
            "    function wrapJsonResult(name, fallback) {\n" +
            "        var nativeMethod = nativeBridge && nativeBridge[name];\n" +
            "        if (typeof nativeMethod !== 'function') return false;\n" +
            "        if (isShim(window.wps[name])) return true;\n" +
            "        window.wps[name] = markShim(function() {\n" +
            "            return parseJson(nativeMethod.call(nativeBridge), fallback);\n" +
            "        });\n" +
            "        return true;\n" +
            "    }\n" +
            "\n" +
            "    function wrapStringParams(name) {\n" +
            "        var nativeMethod = nativeBridge && nativeBridge[name];\n" +
            "        if (typeof nativeMethod !== 'function') return false;\n" +
            "        if (isShim(window.wps[name])) return true;\n" +
            "        window.wps[name] = markShim(function(params) {\n" +
            "            nativeMethod.call(nativeBridge, stringifyParams(params));\n" +
            "        });\n" +
            "        return true;\n" +
            "    }\n" +
            "\n" +
            "    function installSaveImageShim() {\n" +
            "        if (isShim(window.wps.saveImageToPhotosAlbum)) return true;\n" +
            "        if (!nativeBridge || typeof nativeBridge.nativeSaveFile !== 'function') return false;\n" +
            "        var nativeSaveFile = nativeBridge.nativeSaveFile;\n" +
            "        window.wps.saveImageToPhotosAlbum = markShim(function(params) {\n" +
            "            params = params || {};\n" +
            "            window.__wps_save_callback__ = params.complete;\n" +
            "            nativeSaveFile.call(nativeBridge, JSON.stringify({\n" +
            "                url: params.url || params.imageData || '',\n" +
            "                fileName: params.fileName || '',\n" +
            "                fileType: params.fileType || 'pdf'\n" +
            "            }));\n" +
            "        });\n" +
            "        return true;\n" +
            "    }\n" +
            "\n" +
            "    var saveReady = installSaveImageShim();\n" +
            "    var openReady = wrapStringParams('openLink');\n" +
            "    var toastReady = wrapStringParams('showToast');\n" +
            "    var systemReady = wrapJsonResult('getSystemInfo', {});\n" +
            "    var userReady = wrapJsonResult('getUserInfo', {});\n" +
            "    window.wps.__AI_NOTE_WPS_BRIDGE_READY__ = saveReady && openReady && toastReady && systemReady && userReady;\n" +
            "})();";
    }

    @Override
    public void onPageStarted(String url) {
        // Every trust check reads this value, so a call that arrives before the first page start
        // finds null and is refused.
        this.pageUrl = url;
    }

    /**
     * The bridge answers only https pages on notes.example or its subdomains, as WpsJsBridge does;
     * any other page, or none yet, gets nothing.
     */
    private boolean isTrustedPage() {
        // The volatile field is read once, so the parse and the host test see the same URL even if
        // a new page starts meanwhile.
        String url = this.pageUrl;
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || !"https".equals(httpUrl.scheme())) {
            return false;
        }
        // Lowercasing with Locale.US keeps the comparison independent of the device language.
        // Requiring a dot before the suffix means a host that merely ends in the same letters,
        // with no dot before them, fails.
        String host = httpUrl.host().toLowerCase(Locale.US);
        return host.equals("notes.example") || host.endsWith(".notes.example");
    }

    // ==================== 1. saveImageToPhotosAlbum ====================

    /**
     * 直接委托给 nativeSaveFile 处理
     */
    @JavascriptInterface
    public void saveImageToPhotosAlbum(String params) {
        // Calls nativeSaveFile directly, so it gets the same trust check and the same background
        // handling.
        nativeSaveFile(params);
    }

    /**
     * 原生方法：接收保存文件参数，交给后台线程池处理
     * 参数格式: {"url":"...", "fileName":"...", "fileType":"pdf"}
     */
    @JavascriptInterface
    public void nativeSaveFile(String params) {
        if (!isTrustedPage()) {
            return;
        }
        // After the trust check, the raw params string goes unparsed to a task on fileSaver's
        // executor, which keeps the save off the JavaScript bridge thread.
        Logger3.info(LOG_TAG, "[nativeSaveFile] params: " + params);
        ((ExecutorService) fileSaver.executor).execute(new TaskRunnable(14, params, fileSaver));
    }

    // ==================== 2. openLink ====================

    @JavascriptInterface
    public void openLink(String params) {
        if (!isTrustedPage()) {
            return;
        }
        Logger3.info(LOG_TAG, "[openLink] params: " + params);

        // params may be a JSON object or a bare URL. {"url":"u"} yields u. A JSON object without
        // url yields "" and the call ends. Text that is not JSON makes the constructor throw, so
        // the original string is kept.
        String url = params;
        try {
            JSONObject json = new JSONObject(params);
            url = json.optString("url", "");
        } catch (Exception e) {
            Logger3.warn(LOG_TAG, "[openLink] 非 JSON，按原始 URL 处理", e);
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }

        // Opening is posted to the main thread through BridgeRunnable, which showToast also uses
        // with a different final argument.
        mainHandler.post(new BridgeRunnable(this, url, 1));
    }


    @JavascriptInterface
    public String getSystemInfo() throws JSONException {
        if (!isTrustedPage()) {
            return "{}";
        }
        Object result;
        Context webViewContext = ((WebView) webViewHolder.value).getContext();
        DisplayMetrics displayMetrics = webViewContext.getResources().getDisplayMetrics();
        try {
            // Reading the Android ID is wrapped so that any failure becomes a Failure value and
            // then an empty device_id, instead of an exception reaching the page.
            result = Settings.Secure.getString(webViewContext.getContentResolver(), "android_id");
        } catch (Throwable th) {
            result = new Failure(th);
        }
        String deviceId = result instanceof Failure ? "" : (String) result;
        JSONObject json = new JSONObject();
        json.put("platform", "android");
        json.put("version", "13.15.0");
        json.put("app_version", "1.11.0-10131803");
        json.put("package_name", webViewContext.getPackageName());
        json.put("osversion_int", Build.VERSION.SDK_INT);
        String systemVersion = Build.VERSION.RELEASE;
        // Null Build fields are replaced with empty strings, so the JSON always carries these keys
        // as strings. A null RELEASE gives "Android ".
        json.put("systemVersion", "Android " + (systemVersion != null ? systemVersion : ""));
        String buildBrand = Build.BRAND;
        json.put("brand", buildBrand != null ? buildBrand : "");
        String buildModel = Build.MODEL;
        json.put("model", buildModel != null ? buildModel : "");
        // The same ID fills both device_id and uid.
        json.put("device_id", deviceId);
        json.put("uid", deviceId);
        // density is the scale factor; for example, a 440 dpi screen gives 440 / 160 = 2.75. Width
        // and height are in physical pixels, not scaled units.
        json.put("pixelRatio", Float.valueOf(displayMetrics.density));
        json.put("screenWidth", displayMetrics.widthPixels);
        json.put("screenHeight", displayMetrics.heightPixels);
        json.put("svn", "1.11.0-10131803_11100");
        String outStr = json.toString();
        return outStr;
    }

    @JavascriptInterface
    public String getUserId() {
        if (!isTrustedPage()) {
            return "";
        }
        UserSession currentSession = userSession.getInstance();
        return currentSession.userId;
    }

    @JavascriptInterface
    public String getUserInfo() throws JSONException {
        if (!isTrustedPage()) {
            return "{}";
        }
        UserSession currentSession = userSession.getInstance();
        JSONObject json = new JSONObject();
        // The user ID is written under both userId and uid, matching the uid key that
        // getSystemInfo also exposes.
        String userId = currentSession.userId;
        json.put("userId", userId);
        json.put("uid", userId);
        json.put("isLogin", currentSession.isLoggedIn());
        String outStr = json.toString();
        return outStr;
    }

    @JavascriptInterface
    public boolean isLogin() {
        if (!isTrustedPage()) {
            return false;
        }
        UserSession currentSession = userSession.getInstance();
        return currentSession.isLoggedIn();
    }

    // ==================== 3. showToast ====================

    @JavascriptInterface
    public void showToast(String params) {
        String msg = "";
        try {
            // Tries title, then message, then content. optString returns "" for a missing key, so
            // each empty result falls through to the next.
            JSONObject json = new JSONObject(params);
            String title = json.optString("title");
            if (StringUtils.isEmpty(title)) {
                title = json.optString("message");
            }
            if (StringUtils.isEmpty(title)) {
                title = json.optString("content");
            }
            msg = title;
        } catch (Throwable th) {
            // 解析失败时不显示提示
        }

        // Input that is not JSON, or has none of the three keys, leaves msg empty and shows
        // nothing. openLink differs here, since it treats non-JSON text as a raw URL.
        if (StringUtils.isEmpty(msg)) {
            return;
        }

        // The toast is posted because JavaScript interface calls do not arrive on the main thread.
        mainHandler.post(new BridgeRunnable(this, msg, 0));
    }

    /**
     * 销毁时销毁线程池
     */
    @Override
    public void onDetached() {
        ((ExecutorService) fileSaver.executor).shutdownNow();
    }
}
