/*
 * Cancellation exception whose fillInStackTrace never captures the real stack but installs a
 * preset trace chosen by mode, with 0 and 1 picking their own arrays.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class QuietCancellationException extends CancellationException {
    public final int mode;

    public QuietCancellationException(String message, int mode) {
        // Throwable's constructor calls fillInStackTrace() before mode is set; every preset trace is empty.
        super(message);
        this.mode = mode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // During construction mode is still 0, so case 0 runs; the passed mode only matters on
        // later calls.
        switch (this.mode) {
            case 0:
                setStackTrace(Closeables.stackTrace);
                break;
            case 1:
                setStackTrace(Base64Alphabet.stackTrace);
                break;
            default:
                setStackTrace(CancelUtil.stackTrace);
                break;
        }
        return this;
    }
}
