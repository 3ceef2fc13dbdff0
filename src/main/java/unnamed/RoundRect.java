/*
 * An immutable rounded rectangle given by its four edges and one radius per corner. Each radius is
 * a long that packs two floats, the x radius in the high 32 bits and the y radius in the low 32
 * bits, as toString unpacks them. equals and hashCode cover all eight fields, and toString prints
 * a shorter form when the corners agree.
 */
package unnamed;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    static {
        // Builds a zero-sized rectangle with zero radii when the class loads, and discards it.
        createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Edges are compared with Float.compare, so NaN equals NaN but 0.0 and -0.0 differ. Radii
        // are compared through radiusEquals.
        return Float.compare(left, roundRect.left) == 0 && Float.compare(top, roundRect.top) == 0 && Float.compare(right, roundRect.right) == 0 && Float.compare(bottom, roundRect.bottom) == 0 && MatrixMath.radiusEquals(topLeft, roundRect.topLeft) && MatrixMath.radiusEquals(topRight, roundRect.topRight) && MatrixMath.radiusEquals(bottomRight, roundRect.bottomRight) && MatrixMath.radiusEquals(bottomLeft, roundRect.bottomLeft);
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(left);
        // Folds in the fields in the same order equals checks them, passing 31 at each step.
        return Long.hashCode(bottomLeft) + LogHelper.hashLong(bottomRight, LogHelper.hashLong(topRight, LogHelper.hashLong(topLeft, StringBuilderHelper.hashFloat(bottom, StringBuilderHelper.hashFloat(right, StringBuilderHelper.hashFloat(top, result * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = Lists.toFixed(left) + ", " + Lists.toFixed(top) + ", " + Lists.toFixed(right) + ", " + Lists.toFixed(bottom);
        // When all four radii are equal, the output names a single radius: radius= if its x and y
        // match, otherwise x= and y=. When the corners differ, each one is printed through
        // radiusToString.
        if (MatrixMath.radiusEquals(topLeft, topRight) && MatrixMath.radiusEquals(topRight, bottomRight) && MatrixMath.radiusEquals(bottomRight, bottomLeft)) {
            if (Float.intBitsToFloat((int) (topLeft >> 32)) == Float.intBitsToFloat((int) (topLeft & 4294967295L))) {
                return "RoundRect(rect=" + str + ", radius=" + Lists.toFixed(Float.intBitsToFloat((int) (topLeft >> 32))) + ')';
            }
            return "RoundRect(rect=" + str + ", x=" + Lists.toFixed(Float.intBitsToFloat((int) (topLeft >> 32))) + ", y=" + Lists.toFixed(Float.intBitsToFloat((int) (topLeft & 4294967295L))) + ')';
        }
        return "RoundRect(rect=" + str + ", topLeft=" + ((Object) MatrixMath.radiusToString(topLeft)) + ", topRight=" + ((Object) MatrixMath.radiusToString(topRight)) + ", bottomRight=" + ((Object) MatrixMath.radiusToString(bottomRight)) + ", bottomLeft=" + ((Object) MatrixMath.radiusToString(bottomLeft)) + ')';
    }

    /** A rounded rectangle with the same radius at all four corners. */
    public static RoundRect createRoundRect(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
