package cn.norvavio.yunkit.preference;

/**
 * Time of the last API call that returned a usable JSON answer, for diagnostics.
 */
public final class YunPreference {
    private static volatile long sLastApiAccessTime;

    private YunPreference() {
    }

    public static long getLastApiAccessTime() {
        return sLastApiAccessTime;
    }

    public static void setLastApiAccessTime() {
        sLastApiAccessTime = System.currentTimeMillis();
    }
}
