package unnamed;

/**
 * Stand-in for Compose UI's MeasurePolicy: names the layout (Box, Row or Column) and how it
 * places its children. Nothing is measured.
 */
public final class MeasurePolicy {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public MeasurePolicy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        if (arrangement == null && alignment == null) {
            return kind;
        }
        return kind + "(" + (arrangement != null ? arrangement + (alignment != null ? ", " : "") : "") + (alignment != null ? alignment : "") + ")";
    }
}
