package unnamed;

/**
 * Stand-in for Compose foundation's Arrangement.spacedBy: a gap in dp between children.
 */
public final class SpacedArrangement extends Arrangements {
    public final float space;

    /** An arrangement known by its kind number. */
    public SpacedArrangement(int kind) {
        super("arrangement" + kind);
        this.space = 0.0F;
    }

    public SpacedArrangement(float space, Object alignment) {
        super("spacedBy(" + space + ")");
        this.space = space;
    }
}
