/*
 * Maps points given in a view's coordinates onto the screen by building the view's global
 * transform and then shifting it by the root view's window-versus-screen offset. The matrix and
 * location buffer are fields reused by every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ScreenMatrixMapper implements PointTransform {
    public final Matrix matrix;
    public final int[] location;

    public ScreenMatrixMapper() {
        Matrix matrix = new Matrix();
        this.matrix = matrix;
        this.location = new int[2];
    }

    @Override
    public void mapPointsToScreen(View view, float[] points) {
        Matrix matrix = this.matrix;
        // Reset clears the previous call's transform, since the same matrix is reused.
        matrix.reset();
        view.transformMatrixToGlobal(matrix);

        View parent = view;
        while (true) {
            ViewParent nextParent = parent.getParent();
            if (!(nextParent instanceof View)) {
                break;
            }
            parent = (View) nextParent;
        }

        // Offset between the root's screen and window positions
        int[] iArr = this.location;
        parent.getLocationOnScreen(iArr);
        int n = iArr[0];
        int n2 = iArr[1];
        parent.getLocationInWindow(iArr);
        // For example, a root at screen (0,80) and window (0,0) shifts the points by (0,-80).
        matrix.postTranslate(iArr[0] - n, iArr[1] - n2);
        TaskScheduler.mapPoints(matrix, points);
    }
}
