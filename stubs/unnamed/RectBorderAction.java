package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose foundation's draw block of a rectangular border.
public final class RectBorderAction implements Function1 {
    public final SolidColorBrush brush;
    public final long topLeft;
    public final long size;
    public final DrawSpec style;

    public RectBorderAction(SolidColorBrush brush, long topLeft, long size, DrawSpec style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope) {
        DrawingScope.paintRect((DrawingScope) scope, DrawingScope.paintFor(brush, style instanceof DrawOptions ? (DrawOptions) style : null), topLeft, size);
        return Unit.INSTANCE;
    }
}
