package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Every drawing layer also has to meet the LottieContent contract it extends.
 */
public interface DrawingLayer extends LottieContent {

	void drawBounds(RectF rectF, Matrix matrix, boolean applyParents);

	void drawContent(Canvas canvas, Matrix matrix, int i, LayerShadow shadow);

}
