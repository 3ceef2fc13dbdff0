// Stand-in for Compose foundation's Arrangement.spacedBy alignment lambda, by kind.
package unnamed;

public final class AlignmentLambda {
    public final int kind;

    public AlignmentLambda(int kind) {
        this.kind = kind;
    }
}
