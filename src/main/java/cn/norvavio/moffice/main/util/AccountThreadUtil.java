/*
 * Gives the process one shared helper that runs work on the Android main thread or on a background
 * cached thread pool, plus a stream closer that accepts null. The single instance is created
 * eagerly and holds a Handler bound to the main Looper and the pool. toUIThread runs work inline
 * when already on the main thread and posts it otherwise. threadExecute hands work to the pool,
 * which reuses idle threads and adds new ones on demand.
 */
package cn.norvavio.moffice.main.util;

import android.os.Handler;
import android.os.Looper;

import cn.norvavio.moffice.main.log.LogCore;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountThreadUtil {
    public static final Companion Companion = new Companion(null);
    /**
     * Built during class initialization, so the main Looper must already exist when the class is
     * first touched.
     */
    private static final AccountThreadUtil sInstance = new AccountThreadUtil();
    private Handler mUIHandler;
    private ExecutorService mThreadPool;

    public static final void closeStream(Closeable closeable) {
        Companion.closeStream(closeable);
    }

    public static final AccountThreadUtil getInstance() {
        return Companion.getInstance();
    }

    public AccountThreadUtil() {
        this.mUIHandler = new Handler(Looper.getMainLooper());
        this.mThreadPool = Executors.newCachedThreadPool();
    }

    public final boolean isUiThread() {
        // Compares the current thread's ID with the ID of the thread that owns the main Looper.
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    public final void toUIThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Running inline keeps main-thread callers synchronous; posting would defer the work until
        // the current message finishes.
        if (isUiThread()) {
            runnable.run();
        } else {
            this.mUIHandler.post(runnable);
        }
    }

    public final void threadExecute(Runnable runnable) {
        this.mThreadPool.execute(runnable);
    }

    public final void runInUiThread(Runnable runnable) {
        toUIThread(runnable);
    }

    /**
     * Always posts, even from the main thread; delay is in milliseconds on the Handler's uptime
     * clock.
     */
    public final void postDelay(Runnable runnable, long delay) {
        this.mUIHandler.postDelayed(runnable, delay);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AccountThreadUtil getInstance() {
            return AccountThreadUtil.sInstance;
        }

        public final void closeStream(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    LogCore.Companion.d("AccounThreadUtil", "Could not close stream " + e.getMessage());
                }
            }
        }
    }
}
