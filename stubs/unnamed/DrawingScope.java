package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

// Stand-in for Compose UI's DrawScope: draws on the android canvas of its draw params.
public class DrawingScope {
    public final DrawParams drawParams = new DrawParams();

    public long getSize() {
        return drawParams.size;
    }

    public long getCenter() {
        return AppUiUtils.packIntIntToLong(getSize());
    }

    public float toPx(float dp) {
        return drawParams.density.toPx(dp);
    }

    public void drawRect(PaintBrush brush, long topLeft, long size, DrawOptions style) {
        paintRect(this, paintFor(brush, style), topLeft, size);
    }

    public static void drawRectDefault(DrawingScope scope, long color, long topLeft, long size, float alpha, int mask) {
        long rectSize = (mask & 4) != 0 ? scope.getSize() : size;
        paintRect(scope, paintFor(new SolidColorBrush(color), null), topLeft, rectSize);
    }

    public static void drawPathDefault(DrawingScope scope, PathWrapper path, PaintBrush brush, float alpha, DrawOptions style, int mask) {
        if (scope.drawParams.canvas instanceof CanvasWrapper) {
            ((CanvasWrapper) scope.drawParams.canvas).nativeCanvas.drawPath(path.path, paintFor(brush, style));
        }
    }

    static Paint paintFor(PaintBrush brush, DrawOptions style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(brush instanceof SolidColorBrush ? ColorValue.toArgb(((SolidColorBrush) brush).color) : 0xFF000000);
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
        }
        return paint;
    }

    static void paintRect(DrawingScope scope, Paint paint, long topLeft, long size) {
        if (scope.drawParams.canvas instanceof CanvasWrapper) {
            float left = PackedOffset.x(topLeft);
            float top = PackedOffset.y(topLeft);
            RectF rect = new RectF(left, top, left + PackedOffset.x(size), top + PackedOffset.y(size));
            ((CanvasWrapper) scope.drawParams.canvas).nativeCanvas.drawRect(rect, paint);
        }
    }

    /** Draws the image at (x, y), tinted by filter (SRC_IN) when there is one. */
    static void drawImage(DrawingScope scope, BitmapImage image, float x, float y, ColorEffect filter) {
        if (scope.drawParams.canvas instanceof CanvasWrapper) {
            Paint paint = new Paint();
            if (filter != null) {
                paint.setColorFilter(new PorterDuffColorFilter(ColorValue.toArgb(filter.color), PorterDuff.Mode.SRC_IN));
            }
            ((CanvasWrapper) scope.drawParams.canvas).nativeCanvas.drawBitmap(image.bitmap, x, y, paint);
        }
    }
}
