/*
 * Drawable layer base: each instance owns a working Matrix, and subclasses draw data with a
 * transform and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixLayer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix transformations, LayerData dataSet, int alpha, Canvas c);
}
