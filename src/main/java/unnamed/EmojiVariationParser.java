/*
 * Walks EmojiNode data for emoji variation handling. reset returns to the starting node, position
 * 1 and state 0. isEmojiStyle reports emoji presentation when the current node's table has a
 * non-zero entry in slot 6, or when codePoint holds the emoji variation selector.
 */
package unnamed;


public final class EmojiVariationParser {
    public final EmojiNode buffer;
    public EmojiNode current;
    public EmojiNode pending;
    public EmojiNode cursor;
    public int position = 1;
    public int codePoint;
    public int state;

    public EmojiVariationParser(EmojiNode nodes) {
        this.buffer = nodes;
        this.current = nodes;
    }

    public final void reset() {
        this.position = 1;
        this.current = this.buffer;
        this.state = 0;
    }

    public final boolean isEmojiStyle() {
        EmojiNode node = this.current;
        TableBuffer table = node.data.getTableView();
        int offset = table.offset(6);
        // An offset of 0 means the slot is absent and counts as false; otherwise the stored value
        // at that offset must be non-zero.
        boolean result = offset != 0 && table.buffer.get(offset + table.position) != 0;


        // 65039 is the emoji presentation variation selector (U+FE0F).
        boolean vsEmojiResult = this.codePoint == 65039;

        return vsEmojiResult || result;
    }
}
