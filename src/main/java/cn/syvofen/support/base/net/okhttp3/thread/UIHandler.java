package cn.syvofen.support.base.net.okhttp3.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper, for callbacks that must run on the UI thread.
 */
public final class UIHandler extends Handler {

    private static volatile UIHandler sInstance;

    private UIHandler() {
        super(Looper.getMainLooper());
    }

    public static UIHandler getInstance() {
        if (sInstance == null) {
            synchronized (UIHandler.class) {
                if (sInstance == null) {
                    sInstance = new UIHandler();
                }
            }
        }
        return sInstance;
    }
}
