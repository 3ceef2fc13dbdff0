package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The suspend block that waits a retry out: it delays for the given milliseconds.
 */
public final class WaitTimeCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final long waitMillis;

    public WaitTimeCoroutine(long waitMillis, Continuation<?> completion) {
        this.waitMillis = waitMillis;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return DelayKt.delay(waitMillis, continuation);
    }
}
