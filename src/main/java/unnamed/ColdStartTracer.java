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
        // appStartNanos is taken when this class initializes, so sinceStart measures from first
        // use of the class, not from process start.
        appStartNanos = SystemClock.elapsedRealtimeNanos();
    }

    public static Object traceColdStart(String str, Function0 supplier2) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Trace.beginSection(str);
        try {
            return supplier2.invoke();
        } finally {
            Trace.endSection();
            long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
            double d = elapsedRealtimeNanos2 - appStartNanos;
            double d2 = d / 1000000.0d;
            // Nanoseconds become milliseconds with two decimals in the default locale: 1,500,000
            // ns logs as cost=1.50ms.
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((elapsedRealtimeNanos2 - elapsedRealtimeNanos) / 1000000.0d))}, 1));
            Logger3.log("ColdStartTracer", str + " cost=" + format + "ms, sinceStart=" + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1)) + "ms");
        }
    }
}
