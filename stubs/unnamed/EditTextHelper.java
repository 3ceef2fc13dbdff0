// Stands in for emoji2's EmojiEditTextHelper: the edit text and the watcher installed on it.
package unnamed;

import android.widget.EditText;

public class EditTextHelper {
    public EditText editText;
    public EditTextWatcher textWatcher;
}
