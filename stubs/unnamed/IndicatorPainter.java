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
        DrawingScope.drawImage((DrawingScope) scope, image, 0.0F, 0.0F, colorFilter);
        return Unit.INSTANCE;
    }
}
