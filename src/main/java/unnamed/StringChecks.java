package unnamed;

import kotlin.text.StringsKt;

/**
 * Static prefix/suffix/empty checks over kotlin.text.StringsKt.
 */
public final class StringChecks {

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
