/*
 * Stores one cubic Bézier segment as two control points and an end point, each a mutable PointF;
 * the start point is not among its fields.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicBezier {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF endPoint;

    public CubicBezier() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.endPoint = new PointF();
    }

    @Override
    public final String toString() {
        // The end point is formatted first, then both control points, each coordinate to two
        // decimals; e.g. end (1, 2) prints as v=1.00,2.00.
        Object[] values = new Object[6];
        values[0] = Float.valueOf(this.endPoint.x);
        values[1] = Float.valueOf(this.endPoint.y);
        values[2] = Float.valueOf(this.controlPoint1.x);
        values[3] = Float.valueOf(this.controlPoint1.y);
        values[4] = Float.valueOf(this.controlPoint2.x);
        values[5] = Float.valueOf(this.controlPoint2.y);
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", values);
    }

    /**
     * Keeps the given PointF references rather than copies, so later changes to those objects show
     * through this segment.
     */
    public CubicBezier(PointF controlPoint1, PointF controlPoint2, PointF endPoint) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }
}
