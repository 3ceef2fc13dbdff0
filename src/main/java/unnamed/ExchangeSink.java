/*
 * Wraps an OkHttp request-body Sink so that writes are counted against an expected length and I/O
 * failures are reported to the Exchange. write refuses data beyond expectedLength, and close
 * refuses a body that is too short. noteFailure forwards the first error, or null on a clean
 * close, to bodyComplete. Checked exceptions are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import okhttp3.internal.connection.Exchange;
import java.io.IOException;
import java.net.ProtocolException;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ExchangeSink extends ForwardingSink {
    public boolean failed;
    public long bytesWritten;
    public boolean closedFlag;
    public final Exchange exchange;
    /**
     * Declared body length; -1 means unknown, which turns off both length checks.
     */
    public final long expectedLength;

    public ExchangeSink(Exchange exchange, Sink sink, long expectedLength) {
        super(sink);
        this.exchange = exchange;
        this.expectedLength = expectedLength;
    }

    /**
     * Only the first call reaches exchange.bodyComplete, and later calls return the exception
     * unchanged. Callers throw whatever this returns.
     */
    public final IOException noteFailure(IOException iOException) {
        if (failed) {
            return iOException;
        }
        failed = true;
        return exchange.bodyComplete(bytesWritten, false, true, iOException);
    }

    @Override
    public final void close() {
        try {
            if (closedFlag) {
                return;
            }
            closedFlag = true;
            long expectedWrite = expectedLength;
            // Closing before all declared bytes are written fails. For example, expectedLength 100
            // with 60 bytes written throws here without closing the delegate.
            if (expectedWrite != -1 && bytesWritten != expectedWrite) {
                throw new ProtocolException("unexpected end of stream");
            }
            try {
                super.close();
                // A successful close also reports completion with a null error. This sets failed,
                // so no later error is reported again.
                noteFailure(null);
            } catch (IOException e) {
                throw noteFailure(e);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void flush() {
        try {
            try {
                super.flush();
            } catch (IOException e) {
                throw noteFailure(e);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            if (!closedFlag) {
                long expectedWrite = expectedLength;
                // A write that would go past the declared length is refused before any bytes reach
                // the delegate. With 100 expected and 90 written, a 20-byte write throws "expected
                // 100 bytes but received 110".
                if (expectedWrite == -1 || bytesWritten + byteCount <= expectedWrite) {
                    try {
                        super.write(source, byteCount);
                        bytesWritten += byteCount;
                        return;
                    } catch (IOException e) {
                        throw noteFailure(e);
                    }
                }
                throw new ProtocolException("expected " + expectedWrite + " bytes but received " + (bytesWritten + byteCount));
            }
            // Writing after close fails through Errors.fail.
            Errors.fail("closed");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
