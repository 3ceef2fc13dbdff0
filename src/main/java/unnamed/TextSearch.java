package unnamed;

import kotlin.text.StringsKt;

/**
 * Static search helpers over kotlin.text.StringsKt. An int "mask" argument follows Kotlin's
 * default-argument mask: a set bit means that parameter takes its default.
 */
public final class TextSearch {

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static int indexOf(CharSequence s, char c, int startIndex, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int lastIndexOf(String s, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? s.length() - 1 : startIndex, false);
    }

    public static int findIndex(String s, int mask, String other) {
        return StringsKt.indexOf(s, other, 0, false);
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }
}
