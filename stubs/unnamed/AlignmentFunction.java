package unnamed;

/**
 * Stand-in for Compose foundation's alignment function of Arrangement.spacedBy(space, alignment):
 * where the children sit in the spare room, known by its kind number.
 */
public final class AlignmentFunction {
    public final int kind;

    public AlignmentFunction(int kind) {
        this.kind = kind;
    }
}
