package unnamed;

import android.os.SystemClock;

/**
 * The time since boot, in milliseconds; it never goes back.
 */
public final class MonotonicClockSource implements ValueSource {
    public static final MonotonicClockSource INSTANCE = new MonotonicClockSource();

    private MonotonicClockSource() {
    }

    @Override
    public Object invoke() {
        return SystemClock.elapsedRealtime();
    }
}
