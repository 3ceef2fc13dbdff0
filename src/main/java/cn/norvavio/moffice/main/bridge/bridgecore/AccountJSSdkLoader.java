package cn.norvavio.moffice.main.bridge.bridgecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.util.AccountThreadUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;


/**
 * Loads the account JS SDK script from the assets once, in the background, and injects it into
 * each finished login page. Pages ask through AccountJSkit.checkJsLoaded whether it is ready;
 * their callbacks run when loading ends.
 */
public final class AccountJSSdkLoader {
    public static final Companion Companion = new Companion();

    public static final String ASSET_NAME = "account_jssdk.js";

    private static final String TAG = "AccountJSSdkLoader";

    private static final AccountJSSdkLoader sInstance = new AccountJSSdkLoader();

    private final ArrayList<FinishCallback> mFinishCallbacks = new ArrayList<>();

    private volatile boolean mRunning;

    private volatile String mScript;

    public interface FinishCallback {
        void run();
    }

    public static final class Companion {
        private Companion() {
        }

        public final AccountJSSdkLoader getInstance() {
            return sInstance;
        }
    }

    public static AccountJSSdkLoader getInstance() {
        return sInstance;
    }

    /**
     * Starts reading the script unless it is read or being read already.
     */
    public void preInit(Context context, CommonCallback callback) {
        synchronized (this) {
            if (mRunning || mScript != null) {
                if (callback != null) {
                    if (mRunning) {
                        mFinishCallbacks.add(() -> callback.onResult(mScript != null));
                    } else {
                        callback.onResult(mScript != null);
                    }
                }
                return;
            }
            mRunning = true;
        }
        Context appContext = context.getApplicationContext();
        AccountThreadUtil.Companion.getInstance().threadExecute(() -> loadJsSdkFromAssets(appContext, this, callback));
    }

    public static void loadJsSdkFromAssets(Context context, AccountJSSdkLoader loader, CommonCallback callback) {
        String script = null;
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            script = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "loadJsSdkFromAssets error: " + e.getMessage());
        }
        loader.finishLoad(script);
        if (callback != null) {
            callback.onResult(script != null);
        }
    }

    private void finishLoad(String script) {
        ArrayList<FinishCallback> callbacks;
        synchronized (this) {
            mScript = script;
            mRunning = false;
            callbacks = new ArrayList<>(mFinishCallbacks);
            mFinishCallbacks.clear();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (FinishCallback callback : callbacks) {
                callback.run();
            }
        });
    }

    /**
     * Injects the script into the page; does nothing while it is not loaded.
     */
    public void load(WebView webView, String url) {
        String script = mScript;
        if (webView == null || script == null || script.isEmpty()) {
            return;
        }
        LogCore.Companion.d(TAG, "load js sdk into " + url);
        webView.evaluateJavascript(script, null);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public synchronized void registeFinishCallback(FinishCallback callback) {
        if (callback != null && !mFinishCallbacks.contains(callback)) {
            mFinishCallbacks.add(callback);
        }
    }

    public synchronized void removeCallback(FinishCallback callback) {
        mFinishCallbacks.remove(callback);
    }
}
