package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Lottie's animateLottieCompositionAsState.
 */
public final class LottieStates {
    private LottieStates() {
    }

    public static AnimationProgress animate(AnimationComposition composition, int iterations, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new AnimationProgress();
            composer.updateRememberedValue(remembered);
        }
        return (AnimationProgress) remembered;
    }
}
