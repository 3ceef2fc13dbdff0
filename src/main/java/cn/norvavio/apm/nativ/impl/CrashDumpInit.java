/*
 * Installs native crash dumping into a directory and answers where dumps go. When the kmodump
 * library loads at class initialisation, nativeLibrary is true and every call goes to the JNI
 * methods; otherwise each call goes to KmoDump. init must succeed before getNativeDumpPath or
 * triggerTestCrash do anything.
 */
package cn.norvavio.apm.nativ.impl;

import unnamed.StringUtils2;

/**
 * 通过 kmodump (Breakpad) 监听 native 崩溃信息，崩溃日志为 .dmp 文件。
 */
class CrashDumpInit {
    private static final String TAG = "KApm." + "KmoDump";
    /**
     * Set only after a successful install. It is volatile so that getNativeDumpPath and
     * triggerTestCrash, which take no lock, see it from other threads.
     */
    private static volatile boolean mInit = false;
    /**
     * False without libkmodump; the Java stand-in KmoDump (stubs/) then takes the native calls.
     */
    private static boolean nativeLibrary = false;

    static {
        // Runs once at class load. Any Throwable, including UnsatisfiedLinkError, is caught, so
        // the class still loads and nativeLibrary stays false.
        try {
            System.loadLibrary("kmodump");
            nativeLibrary = true;
            StringUtils2.info(TAG, "loadLibrary kmodump success");
        } catch (Throwable e) {
            StringUtils2.warn(TAG, "loadLibrary kmodump fail ", e);
        }
    }

    public CrashDumpInit() {
    }

    public static String getNativeDumpPath() {
        if (mInit) return nativeLibrary ? native_getDumpPath() : KmoDump.getDumpPath();
        return null;
    }

    /**
     * 初始化breakpad服务
     * @param nativeDumpDir   native 崩溃日志目录
     * @param flavorId1 传给 native 层的第二个参数
     */
    public synchronized static void init(String nativeDumpDir, String flavorId1, NativeCrashHandler nativeCrashHandler) {
        // Calls after a success do nothing, so a later call with another directory does not move
        // the dumps.
        if (mInit) return;
        try {
            StringUtils2.info(TAG, "initNative path: " + nativeDumpDir);

            if (nativeLibrary) {
                initNative(nativeDumpDir, flavorId1, nativeCrashHandler);
            } else {
                KmoDump.init(nativeDumpDir, flavorId1, nativeCrashHandler);
            }
            mInit = true;
            StringUtils2.info(TAG, "initNative success, Breakpad installed");
        } catch (Throwable e) {
            // Leaves the flag false so that a later init may try again.
            mInit = false;
            StringUtils2.warn(TAG, "initNative fail ", e);
        }
    }

    private static native void initNative(String nativeDumpDir, String flavorId1, NativeCrashHandler nativeCrashHandler);

    private static native String native_getDumpPath();

    private static native void native_triggerTestCrash();

    /**
     * 触发一个测试崩溃，用于验证 Breakpad 是否正常工作
     * 注意：这会导致应用崩溃，请谨慎使用
     */
    public static void triggerTestCrash() {
        if (mInit) {
            StringUtils2.warn(TAG, "triggering native crash for testing...");
            if (nativeLibrary) {
                native_triggerTestCrash();
            } else {
                KmoDump.triggerTestCrash();
            }
        } else {
            StringUtils2.warn(TAG, "cannot trigger test crash: kmodump not initialized");
        }
    }

}
