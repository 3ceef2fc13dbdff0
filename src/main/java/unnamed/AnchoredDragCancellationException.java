/*
 * A cancellation exception with a fixed message whose fillInStackTrace sets
 * StringUtils2.EMPTY_STACK_TRACE rather than capturing the current stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancellationException extends CancellationException {
    public AnchoredDragCancellationException() {
        super("Anchored drag finished");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(StringUtils2.EMPTY_STACK_TRACE);
        return this;
    }
}
