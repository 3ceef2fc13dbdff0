// Stands in for Compose UI's EditingBuffer: the text being edited, its selection and composition.
package unnamed;

public class EditBuffer {
    public final StringBuilder buffer;
    public final Text text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(String initial, int selectionStart, int selectionEnd) {
        this.buffer = new StringBuilder(initial);
        this.text = new Text(buffer);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }

    public void setComposition(int start, int end) {
        compositionStart = start;
        compositionEnd = end;
    }

    // The composition range, or null when nothing is being composed.
    public IntPair composition() {
        return compositionStart < 0 ? null : new IntPair(TextRanges.pack(compositionStart, compositionEnd));
    }

    public static final class Text {
        public final StringBuilder chars;

        public Text(StringBuilder chars) {
            this.chars = chars;
        }

        public int size() {
            return chars.length();
        }

        @Override
        public String toString() {
            return chars.toString();
        }
    }

    public boolean hasComposition() {
        return compositionStart >= 0;
    }

    /** Replaces [start, end) with text; the cursor goes after it and any composition ends. */
    public void replace(int start, int end, String value) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        buffer.replace(from, to, value);
        setSelection(from + value.length(), from + value.length());
        setComposition(-1, -1);
    }

    /** Sets a collapsed cursor, kept inside the text. */
    public void setCursor(int cursor) {
        int c = Math.max(0, Math.min(cursor, buffer.length()));
        setSelection(c, c);
    }

    /** Deletes [start, end) and moves the selection and composition with the text. */
    public void delete(int start, int end) {
        int from = Math.max(0, Math.min(start, end));
        int to = Math.min(buffer.length(), Math.max(start, end));
        if (from >= to) {
            return;
        }
        buffer.delete(from, to);
        int removed = to - from;
        selectionStart = shift(selectionStart, from, to, removed);
        selectionEnd = shift(selectionEnd, from, to, removed);
        if (hasComposition()) {
            int cs = shift(compositionStart, from, to, removed);
            int ce = shift(compositionEnd, from, to, removed);
            setComposition(cs == ce ? -1 : cs, cs == ce ? -1 : ce);
        }
    }

    private static int shift(int offset, int from, int to, int removed) {
        if (offset <= from) {
            return offset;
        }
        return offset >= to ? offset - removed : from;
    }
}
