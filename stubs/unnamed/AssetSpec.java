package unnamed;

/**
 * Stand-in for Lottie's LottieCompositionSpec.Asset: the asset file of an animation.
 */
public final class AssetSpec {
    public final String assetName;

    public AssetSpec(String assetName) {
        this.assetName = assetName;
    }
}
