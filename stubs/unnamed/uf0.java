// Stands in for Compose runtime's monotonicFrameClock lookup; g() is withFrameNanos on the context's clock.
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class uf0 {
    public final MonotonicFrameClock clock;

    public uf0(MonotonicFrameClock clock) {
        this.clock = clock;
    }

    public static uf0 H(CoroutineContext context) {
        return new uf0(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    public Object g(Function1<Long, Object> onFrame, Object continuation) {
        return clock.withFrameNanos(onFrame, (Continuation<Object>) continuation);
    }
}
