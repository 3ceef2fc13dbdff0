// Stand-in for Lottie's AnimatableIntegerValue: keyframes that make an animation.
package unnamed;

import java.util.List;

public final class AnimatableValue {
    public List keyframes;

    public PathAnimation createAnimation() {
        return new PathAnimation(keyframes);
    }
}
