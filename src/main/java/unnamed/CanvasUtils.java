package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    public static final Canvas getCanvas(DrawCanvas drawCanvas) {
        // Every DrawCanvas passed in must be a CanvasWrapper; any other implementation throws
        // ClassCastException.
        return ((CanvasWrapper) drawCanvas).nativeCanvas;
    }
}
