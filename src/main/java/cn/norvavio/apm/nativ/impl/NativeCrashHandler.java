/*
 * Fans a native crash notification out to registered NativeCrashListener objects. It also provides
 * a static helper that formats a Java thread's stack as text. onNativeCrash passes the event to
 * every listener in the set. getJavaStackTrace finds the thread with findTargetThread and renders
 * its frames up to a length cap.
 */
package cn.norvavio.apm.nativ.impl;

import java.util.concurrent.CopyOnWriteArraySet;

import androidx.annotation.Keep;
import unnamed.NativeCrashListener;

@Keep
class NativeCrashHandler implements NativeCrashListener {
    private final static String TAG = "NativeCrashHandler";
    private final static String TAG_KD = "KApm." + TAG;
    private static final boolean DEBUG = false;
    /**
     * Soft cap of 3072 characters on the stack text. It is checked after each frame is appended.
     */
    private static final int MAX_TRACE_LEN = 3 * 1024;
    /**
     * A copy-on-write set. Notification iterates a snapshot, so listeners may be added or removed
     * meanwhile, and adding the same listener twice keeps one entry.
     */
    private CopyOnWriteArraySet<NativeCrashListener> mNativeCrashListeners;

    public NativeCrashHandler() {
        mNativeCrashListeners = new CopyOnWriteArraySet<>();
    }

    private static Thread findTargetThread(String threadName, boolean targetMain) {
        Thread thread = Thread.currentThread();
        // Walk up to the top of this thread's ThreadGroup
        ThreadGroup root = thread.getThreadGroup();
        while (root != null) {
            if (root.getParent() == null) {
                // 已到达根ThreadGroup
                break;
            }
            root = root.getParent();
        }

        if (root == null) {
            // 这不应该出现
            return null;
        }

        // 现在从这个线程组及其子组中枚举所有活动线程
        Thread[] threads = new Thread[root.activeCount() * 2];
        int count = root.enumerate(threads, true);
        for (int i = 0; i < count; i++) {
            thread = threads[i];
            if (thread != null) {
                // With targetMain the name must equal "main". Otherwise the first thread in
                // enumeration order whose name contains threadName wins; for example, "Render"
                // matches "RenderThread".
                if (targetMain && "main".equals(thread.getName())) {
                    return thread;
                } else if (!targetMain && thread.getName().contains(threadName)) {
                    return thread;
                }
            }
        }
        return null;
    }

    @Keep
    public static String getJavaStackTrace(String threadName, boolean targetMain) {
        try {
            Thread thread = findTargetThread(threadName, targetMain);
            if(thread != null) {
                final StackTraceElement[] allStac = thread.getStackTrace();

                StringBuilder sb = new StringBuilder();
                for(StackTraceElement element: allStac) {
                    sb.append("\tat ").append(element.toString()).append("\n");
                    // The check runs after each append, so a trace may end over 3072 characters by
                    // at most one frame line.
                    if (sb.length() > MAX_TRACE_LEN) {
                        return sb.toString();
                    }
                }

                return sb.toString();
            }
        } catch (Exception e) {
        }
        // Null when no thread matches or any exception occurs, such as a null threadName with
        // targetMain false. A thread with no frames gives an empty string.
        return null;
    }

    private void notifyOnNativeCrash() {
        for (NativeCrashListener listener : mNativeCrashListeners) {
            listener.onNativeCrash();
        }
    }

    @Keep
    @Override
    public void onNativeCrash() {
        try {
            // An exception from a listener is swallowed here, and the listeners after it in the
            // set are not called.
            notifyOnNativeCrash();
        } catch (Exception e) {

        }
    }

    public void registerOnNativeCrashListener(NativeCrashListener onNativeCrashListener) {
        if (onNativeCrashListener != null) {
            mNativeCrashListeners.add(onNativeCrashListener);
        }
    }

    public void unregisterOnNativeCrashListener(NativeCrashListener onNativeCrashListener) {
        if (onNativeCrashListener != null) {
            mNativeCrashListeners.remove(onNativeCrashListener);
        }
    }
}
