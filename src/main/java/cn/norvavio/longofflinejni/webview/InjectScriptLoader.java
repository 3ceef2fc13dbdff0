/*
 * Loads the bridge setup script from the app's assets once and caches it in a volatile static
 * field. preload uses double-checked locking so that concurrent callers read the asset only once.
 * Until a load succeeds, getBridgeSetupScript returns an empty string.
 */
package cn.norvavio.longofflinejni.webview;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.BridgeLogger;
import kotlin.text.Charsets;
import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import unnamed.ResultUnwrapper;
import kotlin.io.TextStreamsKt;

public final class InjectScriptLoader {
    public static final InjectScriptLoader INSTANCE = new InjectScriptLoader();

    private static final String TAG = "InjectScriptLoader";
    private static volatile String bridgeSetupScript = null;

    private InjectScriptLoader() {}

    public final String getBridgeSetupScript() {
        String str = bridgeSetupScript;
        return str == null ? "" : str;
    }

    /**
     * A failed load leaves the field null, so a later preload call tries again.
     */
    public final void preload(Context context) {
        if (bridgeSetupScript != null) {
            return;
        }
        synchronized (this) {
            if (bridgeSetupScript == null) {
                bridgeSetupScript = INSTANCE.loadAsset(context, "inject/bridge_setup.js");
                BridgeLogger.d(TAG, "注入脚本预加载完成");
            }
        }
    }

    /**
     * Reads the asset fully as UTF-8 and closes the reader on both paths. Any failure, including a
     * missing asset, is captured as a Result failure, logged with the path, and turned into null.
     */
    private final String loadAsset(Context context, String path) {
        Object result;
        try {
            InputStream inputStream = context.getAssets().open(path);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
            try {
                result = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            reader.close();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            BridgeLogger.e(TAG, "加载脚本失败: " + path, error);
            result = null;
        }
        return (String) result;
    }
}
