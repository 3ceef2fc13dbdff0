package unnamed;

/**
 * Start of the launch timing in monotonic milliseconds (System.nanoTime based); 0 while unset.
 */
public final class LaunchTimer {
    public static volatile long startMillis;

    private LaunchTimer() {
    }
}
