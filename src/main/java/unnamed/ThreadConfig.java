package unnamed;

import java.util.concurrent.Executor;

/**
 * The thread config registered under "kd_thread_config": the executor background work runs on.
 */
public final class ThreadConfig {
    public Executor executor;
}
