package cn.norvavio.ainote.klog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the native library libklog.so (NativeLib's natives) where it is missing: the calls the
 * file log's writer (KLogWriter) makes, in Java. open opens, to append, "<namePrefix>_<yyyyMMdd>.txt" in
 * the log directory (a file opened before is closed); logWrite writes one readable line there at once
 * ("<time> <level letter>/<tag>(<pid>:<tid>) <message>", the letters of Android's log priorities) unless
 * its level is below the one level set. Lines go straight to the file as plain text, so the cache
 * directory, mode, cache days, key and open's last flag are not used, nor are a line's source file,
 * function, line number, main-thread id and flag.
 */
final class KLog {
    private static Writer out;
    private static int minLevel;

    private KLog() {
    }

    static void open(String logDir, String cacheDir, String namePrefix, int mode, int cacheDays, String key, boolean enabled) {
        try {
            if (out != null) {
                out.close();
            }
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
            out = new OutputStreamWriter(new FileOutputStream(new File(logDir, namePrefix + "_" + day + ".txt"), true), StandardCharsets.UTF_8);
        } catch (IOException e) {
            out = null;
        }
    }

    static void level(int level) {
        minLevel = level;
    }

    static void logWrite(int level, String tag, String fileName, String functionName, int line, int processId, int threadId, int mainThreadId, String message, boolean isMainThread) {
        if (out == null || level < minLevel) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        String letter = level >= 2 && level <= 7 ? String.valueOf("VDIWEA".charAt(level - 2)) : String.valueOf(level);
        try {
            out.write(time + " " + letter + "/" + tag + "(" + processId + ":" + threadId + ") " + message + "\n");
            out.flush();
        } catch (IOException e) {
            out = null;
        }
    }
}
