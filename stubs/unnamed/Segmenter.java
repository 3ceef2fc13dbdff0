package unnamed;

// Stand-in for Compose foundation's grapheme segmenter.
public interface Segmenter {
    int previousBoundary(String text, int offset);
}
