package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for appcompat's AppCompatDelegate.ThreadPerTaskExecutor: each task on a new thread.
 */
public final class DirectThreadExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
