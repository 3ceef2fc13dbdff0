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

    /** The images of the animation by id: none, since nothing is parsed. */
    public java.util.HashMap images() {
        return new java.util.HashMap();
    }

    @Override
    public String toString() {
        return assetName;
    }
}
