package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Every call goes to the delegate and returns the delegate's result, not this, so chained calls
 * continue on the delegate.
 */
public final class ForwardingTimeout extends QueueBase {
    /**
     * The field is public and not final, so replacing it redirects all later calls.
     */
    public QueueBase delegate;

    public ForwardingTimeout(QueueBase delegate) {
        // Fails at once on a null delegate instead of at the first forwarded call.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final QueueBase clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final QueueBase clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanos() {
        return this.delegate.deadlineNanos();
    }

    @Override
    public final QueueBase setDeadlineNanos(long nanos) {
        return this.delegate.setDeadlineNanos(nanos);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final QueueBase setTimeout(long timeout, TimeUnit unit) {
        unit.getClass();
        return this.delegate.setTimeout(timeout, unit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
