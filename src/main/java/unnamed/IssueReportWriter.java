package unnamed;

import android.content.Context;

/**
 * Report files of a native crash (issue type 6): "native_crash-<millis>.json", the minidump moved
 * in as ".native_crash" and any exit reasons as ".additional".
 */
public final class IssueReportWriter extends ApmFileReporter {
    public final int kind;

    public IssueReportWriter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final String getPrefix() {
        return "native_crash";
    }

    @Override
    public final int getMode() {
        return 6;
    }

    @Override
    public final int getFormat() {
        // The report info is the dump file's path; the file is moved next to the json.
        return 3;
    }

    @Override
    public final String getExtraInfo() {
        return "additional";
    }

    @Override
    public final int getRetryCount() {
        return 1;
    }
}
