/*
 * Matches offline log file names, capturing their yyyy-MM-dd stamp as group one.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class OfflineLogs {
    public static final Regex offlineLogPattern = new Regex("offline-(\\d{4}-\\d{2}-\\d{2})\\.log");
}
