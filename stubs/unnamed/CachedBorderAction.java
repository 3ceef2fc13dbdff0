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
        if (imageRef.element != null) {
            DrawingScope.drawImage((DrawingScope) scope, (BitmapImage) imageRef.element, bounds.left, bounds.top, colorFilter);
        }
        return Unit.INSTANCE;
    }
}
