package unnamed;

// Stand-in for Compose UI's DeleteSurroundingTextCommand.
public final class SurroundingDeleteEdit implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public SurroundingDeleteEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBeforeCursor + ", lengthAfterCursor=" + lengthAfterCursor + ')';
    }

    @Override
    public void apply(EditBuffer buffer) {
        int end = Math.max(buffer.selectionStart, buffer.selectionEnd);
        buffer.delete(end, end + lengthAfterCursor);
        int start = Math.min(buffer.selectionStart, buffer.selectionEnd);
        buffer.delete(start - lengthBeforeCursor, start);
    }
}
