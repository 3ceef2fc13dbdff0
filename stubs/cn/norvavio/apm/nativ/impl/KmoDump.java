package cn.norvavio.apm.nativ.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native library libkmodump.so (CrashDumpInit's natives). A native crash can't
 * happen in Java code, so only the test crash writes a dump: a text file "<millis>.dmp" in the dump
 * directory with the main thread's stack; the handler is then told, as the library tells it after
 * writing a minidump. The process is not ended.
 */
final class KmoDump {
    private static String dumpDir;
    private static NativeCrashHandler handler;
    private static String dumpPath;

    private KmoDump() {
    }

    static synchronized void init(String nativeDumpDir, String flavor, NativeCrashHandler crashHandler) {
        dumpDir = nativeDumpDir;
        handler = crashHandler;
    }

    static synchronized String getDumpPath() {
        return dumpPath;
    }

    static void triggerTestCrash() {
        NativeCrashHandler crashHandler;
        synchronized (KmoDump.class) {
            File dump = new File(dumpDir, System.currentTimeMillis() + ".dmp");
            String stack = NativeCrashHandler.getJavaStackTrace(null, true);
            try (OutputStream out = new FileOutputStream(dump)) {
                out.write(("test crash, main thread:\n" + stack).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return;
            }
            dumpPath = dump.getAbsolutePath();
            crashHandler = handler;
        }
        crashHandler.onNativeCrash();
    }
}
