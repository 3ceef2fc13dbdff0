/*
 * Returns the current wall-clock time in the default time zone, formatted to millisecond precision
 * with a comma before the milliseconds.
 */
package cn.norvavio.moffice.main.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class KTimeUtils {
    public static final KTimeUtils INSTANCE = new KTimeUtils();

    private KTimeUtils() {
    }

    public final String formatDateWithTime() {
        Date date = new Date(System.currentTimeMillis());
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
        String format = simpleDateFormat.format(date);
        return format;
    }
}
