/*
 * A TimedNode carrying one mutable float: link copies the float from another node, and copyWith
 * clones the float under a new long value.
 */
package unnamed;

public final class FloatAnimationVector extends TimedNode {
    public float value2;

    public FloatAnimationVector(float f, long j) {
        super(j);
        this.value2 = f;
    }

    @Override
    public final void link(TimedNode timedNode) {
        // getClass() throws NullPointerException on a null node before the cast; a node of another
        // type fails the cast with ClassCastException.
        timedNode.getClass();
        this.value2 = ((FloatAnimationVector) timedNode).value2;
    }

    @Override
    public final TimedNode copyWith(long j) {
        return new FloatAnimationVector(this.value2, j);
    }
}
