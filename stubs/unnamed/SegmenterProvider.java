package unnamed;

import java.text.BreakIterator;

// Stand-in for Compose foundation's grapheme boundaries, over java.text.BreakIterator.
public final class SegmenterProvider {
    private SegmenterProvider() {
    }

    public static Segmenter segmenter() {
        return (text, offset) -> {
            BreakIterator iterator = BreakIterator.getCharacterInstance();
            iterator.setText(text);
            return iterator.preceding(offset + 1);
        };
    }

    /** The next grapheme boundary after offset, or -1 when there is none. */
    public static int nextBoundary(int offset, String text) {
        if (offset >= text.length()) {
            return -1;
        }
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text);
        int next = iterator.following(offset);
        return next == BreakIterator.DONE ? -1 : next;
    }
}
