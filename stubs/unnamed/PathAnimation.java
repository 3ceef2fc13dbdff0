// Stand-in for Lottie's keyframe animation: a value that moves through keyframes as progress goes 0..1.
package unnamed;

import java.util.List;

public final class PathAnimation {
    public final List keyframes;
    public float progress;

    public PathAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public Object getValue() {
        if (keyframes == null || keyframes.isEmpty()) {
            return null;
        }
        int index = Math.min(keyframes.size() - 1, (int) (progress * keyframes.size()));
        return keyframes.get(index);
    }
}
