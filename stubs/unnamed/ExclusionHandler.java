// Stand-in for emoji2's MarkExclusionCallback: marks the metadata of an excluded sequence.
package unnamed;

public final class ExclusionHandler implements EmojiHandler {
    public final String sequence;
    public final int mode;

    public ExclusionHandler(String sequence, int mode) {
        this.sequence = sequence;
        this.mode = mode;
    }

    @Override
    public boolean handle(CharSequence text, int start, int end, CmapTable metadata) {
        if (start == 0 && end == sequence.length()) {
            // Bit 4 of the glyph state marks the sequence as excluded.
            metadata.glyphState |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Object result() {
        return this;
    }
}
