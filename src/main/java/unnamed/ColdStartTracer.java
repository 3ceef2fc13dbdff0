/*
 * Measures how long named startup blocks take and logs each duration next to the time elapsed
 * since appStartNanos. That base time is taken in the static initializer, so sinceStart counts
 * from the first use of this class, not from process launch.
 */
package unnamed;

import android.os.SystemClock;
import android.os.Trace;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public abstract class ColdStartTracer {
    public static volatile long appStartNanos;
    public static volatile long lastPhaseNanos;
    public static volatile long maxNanos;
    public static volatile long minNanos;
    public static volatile long sampleNanos;
    public static final int TRACE_LEVEL;

    static {
        TRACE_LEVEL = 0;
        appStartNanos = SystemClock.elapsedRealtimeNanos();
    }

    /**
     * Wraps block in a platform trace section. The finally runs even when block throws, so the
     * section is closed and the timing is logged in every case. Example: start at 10,000,000ns and
     * end at 12,500,000ns gives cost=2.50ms.
     */
    public static Object traceColdStart(String sectionName, Function0 block) {
        long startNanos = SystemClock.elapsedRealtimeNanos();
        Trace.beginSection(sectionName);
        try {
            return block.invoke();
        } finally {
            Trace.endSection();
            long endNanos = SystemClock.elapsedRealtimeNanos();
            double sinceStartNanos = endNanos - appStartNanos;
            double sinceStartMs = sinceStartNanos / 1000000.0d;
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((endNanos - startNanos) / 1000000.0d))}, 1));
            Logger3.log("ColdStartTracer", sectionName + " cost=" + format + "ms, sinceStart=" + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(sinceStartMs)}, 1)) + "ms");
        }
    }
}
