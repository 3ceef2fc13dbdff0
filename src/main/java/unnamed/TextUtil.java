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
}
