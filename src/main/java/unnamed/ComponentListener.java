package unnamed;

/**
 * Listener of the APM components: their init and start, and every issue they report.
 */
public interface ComponentListener extends InitListener, ReportListener {
}
