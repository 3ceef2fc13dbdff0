package unnamed;

import android.view.inputmethod.ExtractedText;

/**
 * Calls that exist from API 28.
 */
public final class Api28Impl {
    private Api28Impl() {
    }

    public static void setHint(ExtractedText text, CharSequence hint) {
        text.hint = hint;
    }
}
