package unnamed;

import android.content.Context;

/**
 * Report files of the launch issues, by kind: 1 page launches (issue type 19), 2 slow cold starts
 * (18) and 3 slow page launches (20). The report info is the json payload.
 */
public final class IssueHandler extends ApmFileReporter {
    public final int kind;

    public IssueHandler(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final String getPrefix() {
        return kind == 1 ? "launch" : kind == 2 ? "slow_cold" : "slow_page";
    }

    @Override
    public final int getMode() {
        return kind == 1 ? 19 : kind == 2 ? 18 : 20;
    }

    @Override
    public final int getFormat() {
        return 2;
    }
}
