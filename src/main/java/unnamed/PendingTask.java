package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Work that may still be cancelled.
 */
public interface PendingTask {
    void cancel(CancellationException cause);
}
