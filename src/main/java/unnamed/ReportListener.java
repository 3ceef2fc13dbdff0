package unnamed;

/**
 * Told about each reported and each uploaded issue.
 */
public interface ReportListener {
    void onReportIssue(IssueReport report);
}
