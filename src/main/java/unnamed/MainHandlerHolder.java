package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main looper, created by the first init call.
 */
public final class MainHandlerHolder {
    public static volatile Handler handler;

    private MainHandlerHolder() {
    }

    public static synchronized void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }
}
