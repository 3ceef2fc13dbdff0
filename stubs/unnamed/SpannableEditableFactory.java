// Stands in for emoji2's EmojiEditableFactory: one shared factory making spannable editables.
package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public class SpannableEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile SpannableEditableFactory instance;
    public static Class watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
