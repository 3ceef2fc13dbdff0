package unnamed;

import android.graphics.Canvas;

// Stand-in for Compose UI's AndroidCanvas: a DrawCanvas over an android Canvas.
public class CanvasWrapper implements DrawCanvas {
    public Canvas nativeCanvas;

    public CanvasWrapper(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    @Override
    public void save() {
        nativeCanvas.save();
    }

    @Override
    public void restore() {
        nativeCanvas.restore();
    }
}
