package unnamed;

import android.content.Context;

/**
 * Report files of an ANR (issue type 4): "anr-<millis>.json", the main thread stack as
 * ".anr" and the moved trace as ".anr_trace".
 */
public final class AnrFileReporter extends ApmFileReporter {
    public final int kind;

    public AnrFileReporter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final String getPrefix() {
        return "anr";
    }

    @Override
    public final int getMode() {
        return 4;
    }

    @Override
    public final int getFormat() {
        // The report info is the stack text itself.
        return 1;
    }
}
