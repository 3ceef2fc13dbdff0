package unnamed;

import android.content.Context;

import java.io.File;

/**
 * APM directories, and the report file store: reporter.data holds the writers by issue type,
 * reporter.cache the report directory and reporter.context the application.
 */
public final class FileDirs {
    public static final FileDirs INSTANCE = new FileDirs();
    public static final CallDispatcher reporter = new CallDispatcher();

    private FileDirs() {
    }

    public static File dirOf(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * The file name in the app's files directory, which is created when missing; the ANR tracer
     * writes its traces there.
     */
    public static File getOrCreateDir(Context context, String name) {
        File dir = context.getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Deletes the files kept for an attachment id, e.g. "abc.zip" for id "abc".
     */
    public final void deleteAttachment(String attachmentId) {
        Context context = (Context) reporter.context;
        if (context == null) {
            return;
        }
        File[] files = dirOf(context, "wpsx_apm_attachment").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().equals(attachmentId) || file.getName().startsWith(attachmentId + ".")) {
                StringUtils2.info("KApmCommon", "deleteAttachment " + file.getName() + " " + file.delete());
            }
        }
    }
}
