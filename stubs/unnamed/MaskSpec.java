// Stand-in for Lottie's Mask: its path and its opacity.
package unnamed;

public final class MaskSpec {
    public ShapeData shape;
    public AnimatableValue opacity;
}
