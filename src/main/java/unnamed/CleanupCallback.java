/*
 * Acts as a completion callback whose Throwable argument is ignored. It clears two fields of the
 * owner, then lowers a shared atomic counter by one, but only while the counter's tag bits still
 * match the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CleanupCallback implements Function1 {
    public final gs2 expected;
    public final dx owner;
    public final fx counter;

    public CleanupCallback(dx owner, fx counter, gs2 expected) {
        this.owner = owner;
        this.counter = counter;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;

        this.owner.a = null;
        this.owner.b = null;
        AtomicInteger state = this.counter.d;
        int expectedValue = this.expected.value;
        int current;
        int updated;
        // Decrement only while bits 27-30 of the packed state still hold the expected value.
        do {
            current = state.get();
            updated = current;
            if ((updated >>> 27 & 15) == expectedValue) {
                updated -= 1;
            }
        } while (!state.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
