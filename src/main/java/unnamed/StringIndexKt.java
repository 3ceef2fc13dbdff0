package unnamed;

import kotlin.text.StringsKt;

/**
 * Static string helpers over kotlin.text.StringsKt. An int "mask" argument follows Kotlin's
 * default-argument mask: a set bit means that parameter takes its default.
 */
public final class StringIndexKt {

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean containsChar(String s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static int indexOfChar(String s, char c, int startIndex, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    public static String substringAfter(String s, String delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    public static String substringAfterLast(char delimiter, String s, String missing) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    public static String substringBefore(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringBeforeChar(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String beforeDelimiter(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String padStart(String s, int length, char padChar) {
        return StringsKt.padStart(s, length, padChar);
    }

    public static String prefix(int n, String s) {
        return StringsKt.take(s, n);
    }

    // The last four characters, as shown after a masked phone number.
    public static String suffix(String s) {
        return StringsKt.takeLast(s, 4);
    }
}
