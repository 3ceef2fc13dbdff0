package unnamed;

import android.content.Context;

/**
 * Report files of a Java crash (issue type 5): "java_crash-<millis>.json", the stack text as
 * ".java_crash" and any exit reasons as ".additional".
 */
public final class CrashFileWriter extends ApmFileReporter {
    public final int kind;

    public CrashFileWriter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final String getPrefix() {
        return "java_crash";
    }

    @Override
    public final int getMode() {
        return 5;
    }

    @Override
    public final int getFormat() {
        return 1;
    }

    @Override
    public final String getExtraInfo() {
        return "additional";
    }

    @Override
    public final int getRetryCount() {
        // The additional info is text, written as it is.
        return 1;
    }
}
