package unnamed;

import kotlin.text.StringsKt;

/**
 * kotlin.text helpers reached through one name.
 */
public final class TextUtil {

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text with all but its last visible characters shown as '*', for logs. */
    public static String mask(int visible, String text) {
        int hidden = Math.max(0, text.length() - visible);
        return "*".repeat(hidden) + text.substring(hidden);
    }
}
