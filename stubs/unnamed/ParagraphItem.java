// Stand-in for Compose UI's ParagraphIntrinsicInfo: a paragraph's measure and its range in the text.
package unnamed;

public final class ParagraphItem {
    public final ParagraphMeasure paragraph;
    public final int startIndex;
    public final int endIndex;

    public ParagraphItem(ParagraphMeasure paragraph, int startIndex, int endIndex) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
