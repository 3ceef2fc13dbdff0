package unnamed;

import android.content.Context;

/**
 * Report files of a crash, by kind. 0, a Java crash (issue type 5): "java_crash-<millis>.json", the stack
 * text as ".java_crash". 1, a native crash (issue type 6): "native_crash-<millis>.json", the minidump moved
 * in as ".native_crash". Both write any exit reasons as ".additional".
 */
public final class CrashFileWriter extends ApmFileReporter {
    public final int kind;

    public CrashFileWriter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final String getPrefix() {
        return kind == 0 ? "java_crash" : "native_crash";
    }

    @Override
    public final int getMode() {
        return kind == 0 ? 5 : 6;
    }

    @Override
    public final int getFormat() {
        // A Java crash's info is its stack text; a native one's is the dump file's path, moved next to the json.
        return kind == 0 ? 1 : 3;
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
