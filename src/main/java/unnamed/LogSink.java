package unnamed;

/** Where the log writer thread hands the queued log entries. */
public interface LogSink {
    void write(LogMessage message);
}
