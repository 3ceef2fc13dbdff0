/*
 * Limits reads from an underlying source to a fixed byte count. read clamps each request to
 * bytesRemaining, counts it down and calls a() when it reaches zero. An early end of stream is a
 * protocol error: read calls k() on the exchange's c, then a(), then throws. close tries
 * ByteConstants.discard on any unread remainder and, if that fails, takes the same k() and a()
 * steps before it marks the source closed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;
import okio.Buffer;

public final class FixedLengthSource extends AbstractSource {
    public final e91 exchange;
    /**
     * Counts down with each successful read; once it is 0, read returns -1 without touching the
     * underlying source.
     */
    public long bytesRemaining;

    public FixedLengthSource(e91 exchange, long j) {
        super(exchange);
        this.exchange = exchange;
        this.bytesRemaining = j;
        // A zero-length body calls a() at once, because no read will ever reach the countdown
        // branch.
        if (j == 0) {
            a();
        }
    }

    @Override
    public final long read(Buffer buffer, long j) {
        buffer.getClass();
        if (!(j >= 0)) {
            CoroutineErrors.illegalArgument(LogHelper.concat("byteCount < 0: ", j));
            return 0L;
        }
        if (!(!this.closed)) {
            CoroutineErrors.illegalState("closed");
            return 0L;
        }
        long j2 = this.bytesRemaining;
        if (j2 == 0) {
            return -1L;
        }
        // The request is clamped so the source never reads past the body: with 5 bytes left and a
        // request of 8192, at most 5 are asked for.
        long read = super.read(buffer, Math.min(j2, j));
        if (read != -1) {
            long j3 = this.bytesRemaining - read;
            this.bytesRemaining = j3;
            if (j3 == 0) {
                a();
            }
            return read;
        }
        ((nq2) this.exchange.c).k();
        ProtocolException protocolException = new ProtocolException("unexpected end of stream");
        a();
        throw sneakyThrow(protocolException);
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.bytesRemaining != 0) {
            byte[] bytes = ByteConstants.BYTES;
            TimeUnit.MILLISECONDS.getClass();
            boolean discarded;
            try {
                discarded = ByteConstants.discard(this, 100);
            } catch (Exception e) {
                // an I/O failure while discarding counts as not discarded
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
                discarded = false;
            }
            if (!discarded) {
                ((nq2) this.exchange.c).k();
                a();
            }
        }
        // closed is set even when the discard failed, so a second close returns early.
        this.closed = true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
