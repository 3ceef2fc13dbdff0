package unnamed;

import java.nio.ByteBuffer;

public final class EmojiVariationParser {
    public final TextNode buffer;
    public TextNode current;
    public TextNode pending;
    public int position = 1;
    public int codePoint;
    public int state;

    public EmojiVariationParser(TextNode nodes) {
        this.buffer = nodes;
        this.current = nodes;
    }

    /**
     * Restarts from the root node, with position and state at their initial values.
     */
    public final void reset() {
        this.position = 1;
        this.current = this.buffer;
        this.state = 0;
    }

    /**
     * Emoji style holds when the table's field 6 is present and nonzero, or when the last code
     * point is the emoji variation selector.
     */
    public final boolean isEmojiStyle() {
        TextNode node = this.current;
        TableView table = node.node.getTable();
        int offset = table.fieldOffset(6);
        // An offset of 0 means the field is absent and reads as false.
        boolean result = offset != 0 && ((ByteBuffer) table.bytes).get(offset + table.bytePosition) != 0;

        // 65039 is the emoji presentation variation selector (U+FE0F).
        boolean vsEmojiResult = this.codePoint == 65039;

        return vsEmojiResult || result;
    }
}
