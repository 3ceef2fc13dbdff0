/*
 * Begins the path with radius size × interpolation and the values 180 and 90, then draws a line to
 * (radius, 0), because sin 90° = 1 and sin 0° = 0.
 */
package unnamed;

public final class ArcCommand extends CornerOutline {
    @Override
    public final void buildCornerPath(OutlinePath path, float size, float interpolation) {
        float radius = interpolation * size;
        path.begin(radius, 180.0f, 90.0f);
        double d = radius;
        path.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * d), (float) (Math.sin(Math.toRadians(0.0d)) * d));
    }
}
