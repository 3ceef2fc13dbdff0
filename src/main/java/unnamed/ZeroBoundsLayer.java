/*
 * Layer that draws nothing and always reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsLayer extends LayerBase {

    public ZeroBoundsLayer(DrawableHost drawableHost, TextMeasureRequest layer) {
        super(drawableHost, layer);
    }

    @Override
    public final void adjustBounds(RectF rect, Matrix matrix, boolean z) {
        super.adjustBounds(rect, matrix, z);
        // The superclass runs first so its side effects happen, then its result is overwritten
        // with an all-zero rectangle.
        rect.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, Options options) {
    }
}
