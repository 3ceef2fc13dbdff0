package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose foundation's draw block of a simple rounded border (filled, or stroked inset by half a stroke).
public final class RoundRectBorderAction implements Function1 {
    public final boolean fill;
    public final SolidColorBrush brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long size;
    public final DrawOptions stroke;

    public RoundRectBorderAction(boolean fill, SolidColorBrush brush, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long size, DrawOptions stroke) {
        this.fill = fill;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.size = size;
        this.stroke = stroke;
    }

    @Override
    public Object invoke(Object scope) {
        DrawingScope drawScope = (DrawingScope) scope;
        if (drawScope.drawParams.canvas instanceof CanvasWrapper) {
            long rectTopLeft = fill ? 0L : topLeft;
            long rectSize = fill ? drawScope.getSize() : size;
            float left = Velocity.getX(rectTopLeft);
            float top = Velocity.getY(rectTopLeft);
            float rx = Math.max(0.0F, Velocity.getX(cornerRadius) - (fill ? 0.0F : halfStroke));
            float ry = Math.max(0.0F, Velocity.getY(cornerRadius) - (fill ? 0.0F : halfStroke));
            android.graphics.RectF rect = new android.graphics.RectF(left, top, left + Velocity.getX(rectSize), top + Velocity.getY(rectSize));
            ((CanvasWrapper) drawScope.drawParams.canvas).nativeCanvas.drawRoundRect(rect, rx, ry, DrawingScope.paintFor(brush, fill ? null : stroke));
        }
        return Unit.INSTANCE;
    }
}
