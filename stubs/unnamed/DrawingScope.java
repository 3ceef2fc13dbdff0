package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

// Stand-in for Compose UI's DrawScope: draws on the android canvas of its draw params.
public class DrawingScope {
    public final DrawParams drawParams = new DrawParams();

    public long getSize() {
        return drawParams.size;
    }

    public long getCenter() {
        long size = getSize();
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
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
            float left = Float.intBitsToFloat((int) (topLeft >> 32));
            float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
            RectF rect = new RectF(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) (size & 0xffffffffL)));
            ((CanvasWrapper) scope.drawParams.canvas).nativeCanvas.drawRect(rect, paint);
        }
    }
}
