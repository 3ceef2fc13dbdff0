package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose foundation's draw block that draws the cached border bitmap at the outline's top-left.
public final class CachedBorderAction implements Function1 {
    public final BoundingBox bounds;
    public final ValueRef imageRef;
    public final long size;
    public final ColorEffect colorFilter;

    public CachedBorderAction(BoundingBox bounds, ValueRef imageRef, long size, ColorEffect colorFilter) {
        this.bounds = bounds;
        this.imageRef = imageRef;
        this.size = size;
        this.colorFilter = colorFilter;
    }

    @Override
    public Object invoke(Object scope) {
        DrawParams params = ((DrawingScope) scope).drawParams;
        if (params.canvas instanceof CanvasWrapper && imageRef.element != null) {
            android.graphics.Paint paint = new android.graphics.Paint();
            if (colorFilter != null) {
                paint.setColorFilter(new android.graphics.PorterDuffColorFilter(ColorValue.toArgb(colorFilter.color), android.graphics.PorterDuff.Mode.SRC_IN));
            }
            ((CanvasWrapper) params.canvas).nativeCanvas.drawBitmap(((BitmapImage) imageRef.element).bitmap, bounds.left, bounds.top, paint);
        }
        return Unit.INSTANCE;
    }
}
