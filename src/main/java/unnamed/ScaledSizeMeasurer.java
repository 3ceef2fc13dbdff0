/*
 * Measures a child at the aspect ratio scaleWidth:scaleHeight, fitting that size to the incoming
 * constraints. When one checked bound is Integer.MAX_VALUE and the other is not, one side comes
 * from the constrained size and the other from the ratio. The child is then measured at exactly
 * that size and placed.
 */
package unnamed;

public final class ScaledSizeMeasurer extends i32 implements sn1 {
    public int scaleHeight;
    public int scaleWidth;

    @Override
    public final h02 c(i02 scope, b02 measurable, long constraints) {
        int minWidth;
        int minHeight;
        long size = ComposeUiHelpers.intSize(this.scaleWidth, this.scaleHeight);
        long targetSize = ab0.d(constraints, size);
        if (za0.g(constraints) == Integer.MAX_VALUE && za0.h(constraints) != Integer.MAX_VALUE) {
            int width = (int) (targetSize >> 32);
            // e.g. ratio 16:9 with width 320 gives height 180; the integer division truncates, and
            // a zero scaleWidth throws ArithmeticException.
            int height = (this.scaleHeight * width) / this.scaleWidth;
            minWidth = width;
            minHeight = height;
        } else if (za0.h(constraints) == Integer.MAX_VALUE && za0.g(constraints) != Integer.MAX_VALUE) {
            int height = (int) (targetSize & 4294967295L);
            int width = (this.scaleWidth * height) / this.scaleHeight;
            minWidth = width;
            minHeight = height;
        } else {
            minWidth = (int) (targetSize >> 32);
            minHeight = (int) (targetSize & 4294967295L);
        }
        // Equal minimum and maximum in each dimension force the child to exactly this size.
        long cst = ab0.a(minWidth, minWidth, minHeight, minHeight);
        Placeable placeable = measurable.s(cst);
        int width = placeable.a;
        int height = placeable.b;
        return scope.s0(width, height, zp0.a, new SwitchLambda(placeable, 3));
    }
}
