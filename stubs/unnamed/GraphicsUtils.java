package unnamed;

import android.graphics.Canvas;

// Stand-in for Compose UI's Canvas(ImageBitmap) and IntSize.toSize.
public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    public static CanvasWrapper canvasFor(BitmapImage image) {
        return new CanvasWrapper(new Canvas(image.bitmap));
    }

    public static long toSize(long intSize) {
        return PackedOffset.pack((int) (intSize >> 32), (int) intSize);
    }
}
