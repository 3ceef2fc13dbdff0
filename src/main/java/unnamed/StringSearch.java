package unnamed;

import kotlin.text.StringsKt;

/**
 * Substring search over possibly null text.
 */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return text != null && StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean isBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** indexOf(text, part, startIndex, ignoreCase); the last argument is the unused default mask. */
    public static int indexOfString(String text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    /** indexOf(text, c, startIndex); the last argument is the unused default mask. */
    public static int indexOfChar(String text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }
}
