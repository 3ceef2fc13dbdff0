package unnamed;

import android.widget.EditText;

/**
 * Stand-in for emoji2's EmojiTextWatcher: whether it is enabled and its load callback.
 */
public final class SpanTextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public LoadCallback loadCallback;

    public SpanTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Re-applies emoji spans to the text once emoji data has loaded (nothing to apply here). */
    public static void refresh(EditText editText, int loadState) {
    }
}
