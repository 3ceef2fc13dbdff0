/*
 * Draws a rounded corner as a quarter circle whose radius is size times interpolation, together
 * with a matching radial shadow.
 */
package unnamed;

public final class CircleArcPath extends CornerTreatment {
    @Override
    public final void drawCorner(PathBuilder pathBuilder, float interpolation, float size) {
        float origin = 0.0f;
        float extent = size * interpolation;
        pathBuilder.reset(extent, 180.0f, 90.0f);
        extent *= 2.0f;
        ArcSegment arcSegment = new ArcSegment(origin, origin, extent, extent);
        arcSegment.startAngle = 180.0f;
        arcSegment.sweepAngle = 90.0f;
        pathBuilder.operations.add(arcSegment);
        RadialShadowOperation radialShadowOperation = new RadialShadowOperation(arcSegment);
        pathBuilder.connectShadow(180.0f);
        pathBuilder.shadowOperations.add(radialShadowOperation);
        // This is the heading after sweeping 90 degrees from 180.
        pathBuilder.angle = 270.0f;
        // With radius r the arc's box runs from 0 to 2r, so the 270-degree end point is (r, 0).
        // For example, size 10 and interpolation 0.5 give r 5 and an end near (5, 0).
        float center = (origin + extent) * 0.5f;
        float halfExtent = (extent - origin) * 0.5f;
        pathBuilder.endX = (((float) Math.cos(Math.toRadians(270.0d))) * halfExtent) + center;
        pathBuilder.endY = (halfExtent * ((float) Math.sin(Math.toRadians(270.0d)))) + center;
    }
}
