/*
 * Describes one corner of a stroked path from three points packed as longs, with start and end
 * widths taken from a fling calculator and unit directions from the center to each end. maxWidth
 * comes from the angle between those directions, and widthAt maps a distance to a width that is
 * zero up to maxWidth, ramps linearly to endWidth, then holds. computeCurvePath is static and
 * builds four curve points, as eight floats, from packed offsets.
 */
package unnamed;

public final class BezierSegment {
    public final float maxWidth;
    public final float endWidth;
    public final long centerPoint;
    public final long startPoint;
    public final long startAngle;
    public final long endAngle;
    public long cachedPoint;
    public final long endPoint;
    public final float startWidth;

    public BezierSegment(long startPoint, long centerPoint, long endPoint, FlingCalculator fling) {
        this.startPoint = startPoint;
        this.centerPoint = centerPoint;
        this.endPoint = endPoint;
        this.startAngle = MatrixMath.normalize(MatrixMath.minus(startPoint, centerPoint));
        this.endAngle = MatrixMath.normalize(MatrixMath.minus(endPoint, centerPoint));
        this.startWidth = fling.velocity;
        this.endWidth = fling.scale;
        float cosine = MatrixMath.dot(this.startAngle, this.endAngle);
        int epsilon = GeometryMath.stable;
        float sine = (float) Math.sqrt(1 - cosine * cosine);
        // (1 + cos) / sin is the cotangent of half the angle, so perpendicular directions (cos 0,
        // sin 1) give maxWidth equal to startWidth; the 0.001 guard yields 0 when the directions
        // are parallel or opposite.
        this.maxWidth = sine > 0.001 ? (cosine + 1) * this.startWidth / sine : 0f;
        this.cachedPoint = OffsetValue.of(0f, 0f);
    }

    public static CubicCurve computeCurvePath(float crossTangentScale, float tangentScale, long p0, long p1, long p2, long tangentA, long tangentB, float t) {
        long p1p0 = MatrixMath.normalize(MatrixMath.minus(p1, p0));
        long control1 = MatrixMath.plus(p0, MatrixMath.times(1 + tangentScale, MatrixMath.times(crossTangentScale, p1p0)));
        long tangentNeg = MatrixMath.divide(2f, MatrixMath.plus(p2, tangentA));
        long pointOnCurve = OffsetValue.of(GeometryMath.lerp(MatrixMath.getX(p2), MatrixMath.getX(tangentNeg), tangentScale), GeometryMath.lerp(MatrixMath.getY(p2), MatrixMath.getY(tangentNeg), tangentScale));
        long tRelP0 = MatrixMath.plus(tangentB, MatrixMath.times(t, GeometryMath.toOffset(MatrixMath.getX(pointOnCurve) - MatrixMath.getX(tangentB), MatrixMath.getY(pointOnCurve) - MatrixMath.getY(tangentB))));
        long lineDirection = MatrixMath.minus(tRelP0, tangentB);
        long perpDirection = OffsetValue.of(-MatrixMath.getY(lineDirection), MatrixMath.getX(lineDirection));
        // Two quarter turns make this the negated direction of the line from tangentB to the end
        // point.
        long reflectedPerpDirection = OffsetValue.of(-MatrixMath.getY(perpDirection), MatrixMath.getX(perpDirection));
        float det = MatrixMath.dot(p1p0, reflectedPerpDirection);
        // Intersection of the start tangent with the end line; null when the lines are (nearly) parallel
        OffsetValue control2;
        if (!(Math.abs(det) < 0.0001f)) {
            float numerator = MatrixMath.dot(MatrixMath.minus(tRelP0, p1), reflectedPerpDirection);
            // Also rejects an intersection lying more than 10000 units from p1 along the unit
            // start direction.
            if (!(Math.abs(det) < Math.abs(numerator) * 0.0001f)) {
                control2 = new OffsetValue(MatrixMath.plus(p1, MatrixMath.times(numerator / det, p1p0)));
            } else {
                control2 = null;
            }
        } else {
            control2 = null;
        }
        if (control2 != null) {
            p2 = control2.packedValue;
        }
        // Two thirds of the way from control1 to p2, which is now the intersection when one was
        // found.
        long control3 = MatrixMath.divide(3f, MatrixMath.plus(control1, MatrixMath.times(2f, p2)));
        return new CubicCurve(new float[]{
                MatrixMath.getX(control1),
                MatrixMath.getY(control1),
                MatrixMath.getX(control3),
                MatrixMath.getY(control3),
                MatrixMath.getX(p2),
                MatrixMath.getY(p2),
                MatrixMath.getX(tRelP0),
                MatrixMath.getY(tRelP0)
        });
    }

    public final float computeBreakpoint() {
        return (1 + this.endWidth) * this.maxWidth;
    }

    public final float widthAt(float distance) {
        float breakpoint = computeBreakpoint();
        // Example: maxWidth 10 and endWidth 0.5 give breakpoint 15, so distance 12.5 yields 0.5 *
        // 2.5 / 5 = 0.25. The ramp below only runs when breakpoint exceeds maxWidth, so its
        // divisor is never zero.
        if (distance > breakpoint) {
            return this.endWidth;
        }
        float maxDistance = this.maxWidth;
        if (distance > maxDistance) {
            float normalized = distance - maxDistance;
            return (this.endWidth * normalized) / (computeBreakpoint() - maxDistance);
        }
        return 0f;
    }
}
