package unnamed;

/**
 * Stand-in for Compose UI's LineHeightStyle (alignment and trim; only carried along).
 */
public final class LineHeightStyle {
    public final int alignment;
    public final LineHeightTrim trim;

    public LineHeightStyle(int alignment, LineHeightTrim trim) {
        this.alignment = alignment;
        this.trim = trim;
    }
}
