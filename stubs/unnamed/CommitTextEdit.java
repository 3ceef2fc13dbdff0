package unnamed;

// Stand-in for Compose UI's CommitTextCommand.
public final class CommitTextEdit implements EditCommand {
    public final AnnotatedText annotatedText;
    public final int newCursorPosition;

    public CommitTextEdit(AnnotatedText annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void apply(EditBuffer buffer) {
        String text = annotatedText.text;
        if (buffer.hasComposition()) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text);
        }
        int cursor = selectionCursor(buffer, newCursorPosition, text.length());
        buffer.setCursor(cursor);
    }

    static int selectionCursor(EditBuffer buffer, int newCursorPosition, int textLength) {
        int cursor = buffer.selectionEnd;
        return newCursorPosition > 0 ? cursor + newCursorPosition - 1 : cursor + newCursorPosition - textLength;
    }
}
