package unnamed;

/**
 * Told when the native crash handler has written a dump.
 */
public interface NativeCrashListener {
    void onNativeCrash();
}
