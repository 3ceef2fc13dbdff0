/*
 * Checks whether the device runs at least a given Android API level; the N and O checks are fixed
 * at true and the rest compare Build.VERSION.SDK_INT.
 */
package cn.syvofen.support.base.utils;

import android.os.Build;

public final class KDeviceUtil {

    private KDeviceUtil() {
        throw new RuntimeException("cannot invoke");
    }

    /**
     * Returns true on every device, whatever its API level.
     */
    public static boolean isAndroidN() {
        return true;
    }

    public static boolean isAndroidO() {
        return true;
    }

    public static boolean isAndroidP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 30, 33 and 34 are the API levels of R, T and U.
     */
    public static boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAndroidS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroidT() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isAndroidU() {
        return Build.VERSION.SDK_INT >= 34;
    }
}
