package cn.norvavio.yunkit.log;

/**
 * Holds the SDK's logger. The default Log writes nothing; the app installs its own.
 */
public final class YunLog {
    private static volatile Log sInstance = new Log();

    private YunLog() {
    }

    public static Log getInstance() {
        return sInstance;
    }

    public static void resetInstance(Log log) {
        sInstance = log != null ? log : new Log();
    }
}
