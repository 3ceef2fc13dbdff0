// Stand-in for Lottie's GradientColor: color stops at positions.
package unnamed;

public final class ColorGradient {
    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
