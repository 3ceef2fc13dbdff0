package unnamed;

import kotlin.text.StringsKt;

/**
 * Static blank/empty checks over kotlin.text.StringsKt.
 */
public final class TextChecks {

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
