package unnamed;

// Stand-in for Compose UI's DeleteSurroundingTextInCodePointsCommand.
public final class CodePointDeleteEdit implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public CodePointDeleteEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + lengthBeforeCursor + ", lengthAfterCursor=" + lengthAfterCursor + ')';
    }

    @Override
    public void apply(EditBuffer buffer) {
        String text = buffer.buffer.toString();
        int end = Math.max(buffer.selectionStart, buffer.selectionEnd);
        int after = end;
        for (int i = 0; i < lengthAfterCursor && after < text.length(); i++) {
            after += Character.charCount(text.codePointAt(after));
        }
        int start = Math.min(buffer.selectionStart, buffer.selectionEnd);
        int before = start;
        for (int i = 0; i < lengthBeforeCursor && before > 0; i++) {
            before -= Character.charCount(text.codePointBefore(before));
        }
        buffer.delete(end, after);
        buffer.delete(before, start);
    }
}
