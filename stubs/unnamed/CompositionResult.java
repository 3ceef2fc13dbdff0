package unnamed;

import androidx.compose.runtime.State;

/**
 * Stand-in for Lottie's LottieCompositionResult: the composition, ready at once.
 */
public final class CompositionResult implements State {
    private final AnimationComposition composition;

    public CompositionResult(AnimationComposition composition) {
        this.composition = composition;
    }

    @Override
    public Object getValue() {
        return composition;
    }
}
