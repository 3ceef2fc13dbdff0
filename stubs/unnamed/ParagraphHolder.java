// Stand-in for Compose UI's TextStyle: its span style and its paragraph style.
package unnamed;

public final class ParagraphHolder {
    public final Object spanStyle;
    public final BlockStyle blockStyle;

    public ParagraphHolder(Object spanStyle, BlockStyle blockStyle) {
        this.spanStyle = spanStyle;
        this.blockStyle = blockStyle;
    }
}
