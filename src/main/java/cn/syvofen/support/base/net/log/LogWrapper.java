/*
 * Static logging facade that sends each message to Logger3 under the fixed tag KNetLog, but only
 * while the global sEnableLog switch is on. Each level has a plain and a File-suffixed variant,
 * each with and without a Throwable. In the shown code, every File variant forwards to the same
 * Logger3 call as its plain counterpart.
 */
package cn.syvofen.support.base.net.log;

import unnamed.Logger3;

public final class LogWrapper {

    public static final String LOG_TAG = "KNetLog";

    /** 日志开关，全局控制 */
    public static boolean sEnableLog = false;

    /**
     * Throwing in the private constructor blocks instantiation, including through reflection.
     */
    private LogWrapper() {
        throw new RuntimeException("cannot invoke");
    }

    // region log
    public static void d(String text) {
        // Every method repeats this check, so a disabled logger skips the Logger3 call, although
        // the caller has already built the message string.
        if (!sEnableLog) {
            return;
        }
        Logger3.debug(LOG_TAG, text);
    }

    public static void dFile(String text) {
        if (!sEnableLog) {
            return;
        }
        Logger3.debug(LOG_TAG, text);
    }

    public static void e(String text) {
        if (!sEnableLog) {
            return;
        }
        Logger3.error(LOG_TAG, text);
    }

    public static void eFile(String text) {
        if (!sEnableLog) {
            return;
        }
        Logger3.error(LOG_TAG, text);
    }

    public static void w(String text) {
        if (!sEnableLog) {
            return;
        }
        Logger3.warn(LOG_TAG, text);
    }

    public static void wFile(String text) {
        if (!sEnableLog) {
            return;
        }
        Logger3.warn(LOG_TAG, text);
    }

    /**
     * The overloads that take a Throwable pass it as the third argument to the same Logger3 level
     * method.
     */
    public static void d(String text, Throwable tr) {
        if (!sEnableLog) {
            return;
        }
        Logger3.debug(LOG_TAG, text, tr);
    }

    public static void dFile(String text, Throwable tr) {
        if (!sEnableLog) {
            return;
        }
        Logger3.debug(LOG_TAG, text, tr);
    }

    public static void e(String text, Throwable tr) {
        if (!sEnableLog) {
            return;
        }
        Logger3.error(LOG_TAG, text, tr);
    }

    public static void eFile(String text, Throwable tr) {
        if (!sEnableLog) {
            return;
        }
        Logger3.error(LOG_TAG, text, tr);
    }

    public static void w(String text, Throwable tr) {
        if (!sEnableLog) {
            return;
        }
        Logger3.warn(LOG_TAG, text, tr);
    }

    public static void wFile(String text, Throwable tr) {
        if (!sEnableLog) {
            return;
        }
        Logger3.warn(LOG_TAG, text, tr);
    }
    // endregion
}
