/*
 * Process-wide entry point for native crash capture. It owns one NativeCrashHandler, creates the
 * dump directory and hands both to CrashDumpInit. Listeners register through it onto that same
 * handler.
 */
package cn.norvavio.apm.nativ.impl;

import java.io.File;

import unnamed.NativeCrashIssue;

public final class NativeCrashManager {
    public static volatile NativeCrashManager instance;

    public NativeCrashHandler crashHandler;

    /**
     * Double-checked locking on the volatile field. Only this path sets crashHandler, so the
     * manager should be obtained here rather than by constructing it.
     */
    public static NativeCrashManager getInstance() {
        if (instance == null) {
            synchronized (NativeCrashManager.class) {
                if (instance == null) {
                    NativeCrashManager manager = new NativeCrashManager();
                    manager.crashHandler = null;
                    manager.crashHandler = new NativeCrashHandler();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public static String getDumpPath() {
        return CrashDumpInit.getNativeDumpPath();
    }

    public final void init(String path) {
        // Creates the directory and any missing parents, then installs with an empty second
        // argument and the shared handler. Only the first successful init takes effect.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        CrashDumpInit.init(path, "", this.crashHandler);
    }

    /**
     * Listeners go to the same handler given to CrashDumpInit, so they are notified whether they
     * were registered before or after init.
     */
    public final void registerListener(NativeCrashIssue nati) {
        this.crashHandler.registerOnNativeCrashListener(nati);
    }

    public final void unregisterListener(NativeCrashIssue nati) {
        this.crashHandler.unregisterOnNativeCrashListener(nati);
    }
}
