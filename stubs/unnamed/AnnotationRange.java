// Stands in for Compose UI's AnnotatedString.Range: an item (a SpanStyleSpec or a LinkAnnotationBase, as EncodedPair
// holds them) over [start, end) of the text.
package unnamed;

public final class AnnotationRange {
    public final Object item;
    public final int start;
    public final int end;

    public AnnotationRange(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
