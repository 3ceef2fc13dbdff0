// Stands in for Compose UI's word BreakIterator over a text.
package unnamed;

import java.text.BreakIterator;

public class TextBoundaries {
    public final BreakIterator iterator;

    public TextBoundaries(CharSequence text) {
        this.iterator = BreakIterator.getWordInstance();
        this.iterator.setText(text.toString());
    }

    public int following(int offset) {
        return iterator.following(offset);
    }

    public int preceding(int offset) {
        return iterator.preceding(offset);
    }
}
