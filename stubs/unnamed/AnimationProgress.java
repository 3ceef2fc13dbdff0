package unnamed;

import androidx.compose.runtime.State;

/**
 * Stand-in for Lottie's LottieAnimationState: the progress from 0 to 1; the stand-in does not
 * play, so it stays at 0.
 */
public final class AnimationProgress implements State, kotlin.Lazy {
    @Override
    public Object getValue() {
        return 0f;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
