package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Lottie's rememberLottieComposition.
 */
public final class LottieHelpers {
    private LottieHelpers() {
    }

    public static CompositionResult rememberComposition(AssetSpec spec, Composer composer, int changed, int defaults) {
        boolean specChanged = composer.changed(spec.assetName);
        Object remembered = composer.rememberedValue();
        if (specChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new CompositionResult(new AnimationComposition(spec.assetName));
            composer.updateRememberedValue(remembered);
        }
        return (CompositionResult) remembered;
    }
}
