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
}
