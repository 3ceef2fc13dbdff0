// Stand-in for Lottie's keyframe animation: its keyframes.
package unnamed;

import java.util.List;

public final class PathAnimation {
    public final List keyframes;

    public PathAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
