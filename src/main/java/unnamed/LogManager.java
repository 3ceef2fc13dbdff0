package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The log system's state: initialized once the log bootstrap ran, running once completeInit
 * applied the configuration. They are the RequestFlags the log setup sets.
 */
public final class LogManager {
    public static final AtomicBoolean initialized = RequestFlags.isStarted;
    public static final AtomicBoolean running = RequestFlags.isPaused;
}
