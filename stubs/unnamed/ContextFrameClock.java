// Stands in for Compose runtime's monotonicFrameClock lookup; withFrameNanos runs on the context's clock.
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class ContextFrameClock {
    public final MonotonicFrameClock clock;

    public ContextFrameClock(MonotonicFrameClock clock) {
        this.clock = clock;
    }

    public static ContextFrameClock of(CoroutineContext context) {
        return new ContextFrameClock(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    public Object withFrameNanos(Function1<Long, Object> onFrame, Object continuation) {
        return clock.withFrameNanos(onFrame, (Continuation<Object>) continuation);
    }
}
