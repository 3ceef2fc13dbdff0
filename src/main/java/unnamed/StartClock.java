package unnamed;

/**
 * The process start clocks, taken once in Application.attachBaseContext: monotonic and wall time,
 * both in milliseconds. Zero until then.
 */
public final class StartClock {
    public static volatile long monotonicStartMillis;
    public static volatile long wallStartMillis;
}
