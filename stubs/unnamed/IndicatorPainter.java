package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose foundation's handle draw block: draws the handle image tinted by the colour filter.
public final class IndicatorPainter implements Function1 {
    public final float radius;
    public final BitmapImage image;
    public final ColorEffect colorFilter;

    public IndicatorPainter(float radius, BitmapImage image, ColorEffect colorFilter) {
        this.radius = radius;
        this.image = image;
        this.colorFilter = colorFilter;
    }

    @Override
    public Object invoke(Object scope) {
        DrawParams params = ((DrawingScope) scope).drawParams;
        if (params.canvas instanceof CanvasWrapper) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColorFilter(new android.graphics.PorterDuffColorFilter(ColorValue.toArgb(colorFilter.color), android.graphics.PorterDuff.Mode.SRC_IN));
            ((CanvasWrapper) params.canvas).nativeCanvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint);
        }
        return Unit.INSTANCE;
    }
}
