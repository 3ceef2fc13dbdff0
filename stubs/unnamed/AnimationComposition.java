package unnamed;

/**
 * Stand-in for Lottie's LottieComposition: names the asset it would be parsed from (nothing is
 * parsed).
 */
public final class AnimationComposition {
    public final String assetName;

    public AnimationComposition(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public String toString() {
        return assetName;
    }
}
