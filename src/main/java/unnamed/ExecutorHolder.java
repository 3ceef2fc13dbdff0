package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for APM work that must not block the main thread.
 */
public final class ExecutorHolder {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "KApm-Worker");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorHolder() {
    }
}
