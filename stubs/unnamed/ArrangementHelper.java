package unnamed;

// Stands in for the alignment a Compose foundation spaced arrangement places its children with, by kind.
public final class ArrangementHelper {
    public final int kind;

    public ArrangementHelper(int kind) {
        this.kind = kind;
    }
}
