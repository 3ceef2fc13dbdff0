package unnamed;

import android.widget.EditText;

/**
 * Stand-in for emoji2's EmojiEditTextHelper internals: the edit text and its text watcher.
 */
public final class EditTextBinding {
    public final EditText editText;
    public final SpanTextWatcher textWatcher;

    public EditTextBinding(EditText editText) {
        this.editText = editText;
        this.textWatcher = new SpanTextWatcher(editText);
    }
}
