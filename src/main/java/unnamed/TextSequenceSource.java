package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/** The lines of a text, as a sequence. */
public final class TextSequenceSource implements Sequence {
    private final CharSequence text;

    public TextSequenceSource(int kind, CharSequence text) {
        this.text = text;
    }

    @Override
    public Iterator iterator() {
        return StringsKt.lineSequence(text).iterator();
    }
}
