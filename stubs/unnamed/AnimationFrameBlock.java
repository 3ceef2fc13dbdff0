// Stands in for the per-frame block a Compose animation is given (a lambda class chosen by kind).
package unnamed;

public class AnimationFrameBlock {
    public final int kind;

    public AnimationFrameBlock(int kind) {
        this.kind = kind;
    }
}
