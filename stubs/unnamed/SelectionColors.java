package unnamed;

/**
 * Stand-in for Compose foundation's TextSelectionColors (handle and background colour, packed).
 */
public final class SelectionColors {
    public final long color;
    public final long backgroundColor;

    public SelectionColors(long color, long backgroundColor) {
        this.color = color;
        this.backgroundColor = backgroundColor;
    }
}
