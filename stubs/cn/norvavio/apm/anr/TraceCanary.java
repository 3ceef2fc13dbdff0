package cn.norvavio.apm.anr;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the native library libtrace-canary.so (SignalAnrTracer's natives). The library
 * catches the SIGQUIT the system sends when the app stops responding. Here a watchdog thread posts
 * to the main looper every 5 s; when a post has waited 5 s it calls the tracer's callbacks as the
 * library does, onANRDumped and then onANRDumpTrace, once per blocked stretch.
 */
final class TraceCanary {
    private static final long TIMEOUT_MS = 5000L;
    private static Thread watchdog;

    private TraceCanary() {
    }

    static synchronized void init(String anrTracePath, String printTracePath) {
        if (watchdog != null) {
            return;
        }
        watchdog = new Thread(TraceCanary::watch, "TraceCanary-Watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
    }

    static synchronized void free() {
        if (watchdog != null) {
            watchdog.interrupt();
            watchdog = null;
        }
    }

    private static void watch() {
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean ran = new AtomicBoolean(true);
        boolean reported = false;
        try {
            while (!Thread.currentThread().isInterrupted()) {
                if (ran.getAndSet(false)) {
                    reported = false;
                    main.post(() -> ran.set(true));
                } else if (!reported) {
                    reported = true;
                    callback("onANRDumped");
                    callback("onANRDumpTrace");
                }
                Thread.sleep(TIMEOUT_MS);
            }
        } catch (InterruptedException e) {
            // freed
        }
    }

    /**
     * The callbacks are private static methods, reached by name as native code reaches them.
     */
    private static void callback(String name) {
        try {
            Method method = SignalAnrTracer.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
