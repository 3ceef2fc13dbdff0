package unnamed;

/**
 * One entry of the log queue, pooled: a line to write (type 7), a status (4), a signal (5) or the
 * writer configuration (1).
 */
public final class LogMessage {
    public static LogMessage pool;
    public static int poolSize;

    public LogMessage next;
    public int type;
    public int state;
    public String tag;
    public String subtitle;
    public String format;
    public Object[] payload;
    public int count;
    public int index;
    public int flags;
    public int revision;
    public String logDir;
    public String majorLogPath;
    public String headerInfo;
    public int level;
    public String extraInfo;
}
