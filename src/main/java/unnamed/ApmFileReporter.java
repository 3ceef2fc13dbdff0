/*
 * Writes report output for one reporter into a shared report directory, naming every file from a
 * base path made of directory, prefix and creation time. saveFile stores a string, a copy or a
 * moved file depending on the mode, and writeJson stores a JSON string. Both resolve their target
 * through getOutputFile, which creates the directory when missing and appends a suffix to path.
 * Subclasses give the prefix, mode and format, and reset moves later output to a new timestamped
 * base path. I/O failures are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.syvofen.support.base.utils.KFiles;

import java.io.File;
import java.io.RandomAccessFile;

public abstract class ApmFileReporter {
    public final long startTime;
    public final String fileName;
    public final Context context;
    public final File dir;
    public String path;

    /**
     * getPrefix is called here, before any subclass constructor body runs, so an override must not
     * depend on subclass fields assigned in its constructor.
     */
    public ApmFileReporter(final Context context) {
        final File reportDir = (File) FileDirs.reporter.cache;
        this.startTime = SystemClock.elapsedRealtime();
        this.fileName = this.getPrefix();
        this.context = context;
        this.dir = reportDir;
        // e.g. directory "/r", prefix "p" and millisecond 123 give the base path "/r/p-123".
        this.path = this.dir.getAbsolutePath() + File.separator + this.fileName + "-" + System.currentTimeMillis();
    }

    public String getExtraInfo() {
        return null;
    }

    public final void saveFile(final String sourcePath, final int mode, final String suffix) {
        if (!TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(suffix)) {
            // Mode 1 writes sourcePath's own text as the file content, 2 copies the file at
            // sourcePath, and 3 moves it. Any other normalized mode writes nothing, as does a null
            // or empty path or suffix.
            final int type = StringBuilderHelper.normalizeMode(mode);
            if (type != 1) {
                if (type != 2) {
                    if (type == 3 && !TextUtils.isEmpty(sourcePath)) {
                        try {
                            final File file = new File(sourcePath);
                            final File outputFile = this.getOutputFile("." + suffix);
                            // The existing output is deleted first so the move has a free target.
                            if (outputFile.exists()) {
                                outputFile.delete();
                            }
                            KFiles.moveFile(file, outputFile);
                        }
                        catch (Exception ex) {
                            StringUtils2.logError("KApmFile", ex.toString());
                        }
                    }
                }
                else {
                    try {
                        if (!TextUtils.isEmpty(sourcePath)) {
                            final File file = new File(sourcePath);
                            final File outputFile = this.getOutputFile("." + suffix);
                            // Created before the copy so the destination exists.
                            if (!outputFile.exists()) {
                                outputFile.createNewFile();
                            }
                            AppUiUtils.copyFile(file, outputFile);
                        }
                    }
                    catch (Exception ex2) {
                        StringUtils2.logError("KApmFile", ex2.toString());
                    }
                }
            }
            else {
                RandomAccessFile randomAccessFile = null;
                try {
                    final File outputFile2 = this.getOutputFile("." + suffix);
                    // "rws" creates the file when absent and syncs content and metadata with every
                    // write; writing begins at offset 0.
                    randomAccessFile = new RandomAccessFile(outputFile2, "rws");
                    randomAccessFile.write(sourcePath.getBytes("UTF-8"));
                }
                catch (Throwable t) {
                    StringUtils2.logError("KApmFile", t.toString());
                }
                finally {
                    AppUiUtils.closeQuietly(randomAccessFile);
                }
            }
        }
    }

    public final void writeJson(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            // This is always the ".json" file of the current path, so repeated calls before a
            // reset target the same file.
            final File outputFile = this.getOutputFile(".json");
            randomAccessFile = new RandomAccessFile(outputFile, "rws");
            // Logs the full JSON content at debug level before writing it.
            StringUtils2.logDebug("KApmFile", s);
            randomAccessFile.write(s.getBytes("UTF-8"));
        }
        catch (Exception ex) {
            StringUtils2.logDebug("KApmFile", ex.toString());
        }
        finally {
            AppUiUtils.closeQuietly(randomAccessFile);
        }
    }

    public final File getOutputFile(final String str) {
        final File dir = this.dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The suffix is appended directly to path, e.g. "/r/p-123" with ".json" gives
        // "/r/p-123.json".
        final File file = new File(StringBuilderHelper.concat(new StringBuilder(), this.path, str));
        StringUtils2.logDebug("KApmFile", "getReportOutputFile:" + file.getAbsolutePath());
        return file;
    }

    public final void prepareDir() {
        if (!this.dir.exists()) {
            this.dir.mkdirs();
        }
    }

    public long getMaxSize() {
        return Logger3.getDirSize(this.dir, 20480L);
    }

    public abstract String getPrefix();

    public abstract int getMode();

    public abstract int getFormat();

    public void reset() {
        resetPath();
    }

    /**
     * Two resets within the same millisecond produce the same path. fileName keeps the prefix that
     * was read at construction.
     */
    public final void resetPath() {
        this.path = this.dir.getAbsolutePath() + File.separator + this.fileName + "-" + System.currentTimeMillis();
    }

    public int getRetryCount() {
        return 3;
    }
}
