package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The file log's configuration, applied once by the log set-up's completeInit. An instance is
 * what the server config registers under "kd_log_config".
 */
public final class LogConfig {
    public static final AtomicBoolean applied = new AtomicBoolean(false);
    public static volatile String logDir;
    public static volatile int level;
    public static volatile LogSink writerConfig;
    public static volatile String headerInfo;
    public static volatile String extraInfo;
}
