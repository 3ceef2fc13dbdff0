/*
 * Holds the JNI entry points of a native logger behind one shared INSTANCE. open sets the log and
 * cache folders, file prefix, mode, days kept and key. logWrite sends one record with its source
 * place and thread ids. The other methods tune, flush or close the logger.
 */
package cn.norvavio.ainote.klog;

public final class NativeLib {
    public static final NativeLib INSTANCE = new NativeLib();

    public final native void close();

    public final native void fileMaxSize(int maxSize);

    public final native void flush(boolean sync);

    public final native void level(int level);

    public final native void logWrite(int level, String tag, String fileName, String functionName, int line, int processId, int threadId, int mainThreadId, String message, boolean isMainThread);

    public final native void open(String logDir, String cacheDir, String namePrefix, int mode, int cacheDays, String key, boolean enabled);

    public final native void useConsoleLog(boolean enabled);
}
