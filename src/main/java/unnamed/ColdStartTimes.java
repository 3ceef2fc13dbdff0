package unnamed;

import android.os.Process;

/**
 * Cold-start clock readings for the launch report, taken from what the Application recorded in
 * attachBaseContext (uptime ms, except attachStartTime which is wall-clock ms).
 */
public final class ColdStartTimes {
    public static int phase;
    public static long processStart = Process.getStartUptimeMillis();
    public static long attachStartTime = ColdStartTracer.maxNanos;
    public static long attachEnd = ColdStartTracer.minNanos;
    public static long createEnd = ColdStartTracer.sampleNanos;
}
