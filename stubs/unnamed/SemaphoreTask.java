// Stands in for a library task that hands a value to its callback while holding a semaphore.
package unnamed;

import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

public final class SemaphoreTask {
    public final Semaphore semaphore;
    public final ReplyCallback callback;
    public final Supplier source;

    public SemaphoreTask(Semaphore semaphore, ReplyCallback callback, Supplier source) {
        this.semaphore = semaphore;
        this.callback = callback;
        this.source = source;
    }

    public interface ReplyCallback {
        void onResult(Object value);
    }
}
