/*
 * Draw callback that first draws the scope's content and then a rectangle over it with the stored
 * brush. With useFullBounds the rectangle is drawn directly. Otherwise the float in the high half
 * of color is compared with startOffset. If it is smaller, the rectangle is drawn inside a clip
 * inset by endOffset. If not, it is drawn at an offset from Notifier.computeOffset, using the
 * duration, delay and easing values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionDrawer implements Function1 {
    public final DrawBrush brush;
    public final long color;
    public final long delay;
    public final Easing easing;
    public final float endOffset;
    public final long duration;
    public final float startOffset;
    public final boolean useFullBounds;

    public SelectionDrawer(boolean useFullBounds, Brush brush, long color, float startOffset, float endOffset, long duration, long delay, Easing easing) {

        this.useFullBounds = useFullBounds;
        this.brush = brush;
        this.color = color;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope scope = (ContentDrawScope) obj;
        scope.drawContent2();

        DrawScope drawScope = scope.drawScope;

        if (this.useFullBounds) {
            BrushDrawer.drawRect(scope, this.brush, 0L, 0L, this.color, null, 246);
        } else {
            // color packs float bits; only its high 32 bits are read here, as a float.
            float intBitsToFloat = Float.intBitsToFloat((int) (this.color >> 32));

            float intBitsToFloat2 = this.startOffset;
            if (intBitsToFloat < intBitsToFloat2) {
                // The clip leaves endOffset on every side. For a 100 by 40 area with endOffset 4,
                // it spans 4,4 to 96,36.
                float intBitsToFloat3 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - this.endOffset;
                float intBitsToFloat4 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - this.endOffset;
                DispatchHolder layer = drawScope.layer;
                long size = layer.getSize();
                // The canvas is saved before clipping and restored with the earlier size in
                // finally, so the clip does not outlast this draw even if drawRect throws.
                layer.getCanvas().save();

                try {
                    float f = this.endOffset;
                    ((DispatchHolder) ((ObjectWrapper) layer.primary).target).getCanvas().setClip(f, f, intBitsToFloat3, intBitsToFloat4, 0);
                    BrushDrawer.drawRect(scope, this.brush, 0L, 0L, this.color, null, 246);
                } finally {
                    StringBuilderHelper.restore(layer, size);
                }
            } else {
                long offset = Notifier.computeOffset(intBitsToFloat2, this.color);
                BrushDrawer.drawRect(scope, this.brush, this.duration, this.delay, offset, this.easing, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
