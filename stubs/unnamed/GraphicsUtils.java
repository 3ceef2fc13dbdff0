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
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 0xffffffffL);
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
