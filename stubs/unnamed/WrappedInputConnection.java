package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Stand-in for emoji2's EmojiInputConnection: hands every call on to the wrapped connection.
 */
public final class WrappedInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public WrappedInputConnection(EditorInfo info, InputConnection connection, EditText editText) {
        super(connection, false);
        this.editText = editText;
    }
}
