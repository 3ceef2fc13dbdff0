/*
 * Kotlin function reference taking no arguments that returns the current monotonic time in whole
 * milliseconds, boxed as a Long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MonotonicClock extends FunctionReferenceImpl implements Function0 {
    public static final MonotonicClock INSTANCE = new MonotonicClock(0, ClassMapper.class, "monotonicNow", "monotonicNow()J", 1);

    public MonotonicClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Integer division drops the sub-millisecond part, and nanoTime has no fixed origin, so
        // only differences between calls carry meaning.
        return Long.valueOf(System.nanoTime() / 1000000L);
    }
}
