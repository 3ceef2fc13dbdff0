/*
 * Sizes a single child so that it is at least a minimum square, and centres it by reporting
 * offsets through two alignment lines. The minimum comes from a Dp local read through
 * Closeables.getLocal. Padding applies only when the node's enabled flag is set and that value is
 * a positive number. The offset map is created lazily and then reused across measure passes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class BaselinePaddingLayout extends LayoutBase implements LayoutModifierNode, AlignmentLinesHolder {
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureResult measure(Density measureScope, Measurable measuable, long constraints) {
        // Negative values are clamped to zero here. NaN fails this comparison and passes through
        // unchanged, but the NaN checks below keep it from padding.
        float firstBaseline = ((Dp) Closeables.getLocal(this, BaselineKeys.PADDING)).value;
        if (firstBaseline < 0.0f) {
            firstBaseline = 0.0f;
        }
        Placeable placeable = measuable.measure(constraints);
        boolean enabled = this.enabled;
        int verticalOffset = 0;
        // Padding needs all three conditions; a zero, negative or NaN minimum leaves the child's
        // own size untouched.
        boolean padded = enabled && !Float.isNaN(firstBaseline) && Float.compare(firstBaseline, 0.0f) > 0;
        int roundToPx = !Float.isNaN(firstBaseline) ? measureScope.roundToPx(firstBaseline) : 0;
        int width = placeable.width;
        // Each side grows independently. With a 48px minimum and a 30x60 child, the result is
        // 48x60.
        int max = padded ? Math.max(width, roundToPx) : width;
        int height = placeable.height;
        int max2 = padded ? Math.max(height, roundToPx) : height;
        if (padded) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            HorizontalAlignmentLine horizontalAlignmentLine = BaselineKeys.HORIZONTAL;
            // The offset is half the extra width, rounded and floored at zero. A 48px minimum and
            // a 30px-wide child give round(9.0) = 9; a child wider than the minimum gives 0.
            int round = Math.round((roundToPx - placeable.width) / 2.0f);
            if (round < 0) {
                round = 0;
            }
            linkedHashMap.put(horizontalAlignmentLine, Integer.valueOf(round));
            VerticalAlignmentLine verticalAlignmentLine = BaselineKeys.VERTICAL;
            // Same rule vertically. A 48px minimum over a 40px-tall child gives round(4.0) = 4.
            int round2 = Math.round((roundToPx - placeable.height) / 2.0f);
            if (round2 >= 0) {
                verticalOffset = round2;
            }
            linkedHashMap.put(verticalAlignmentLine, Integer.valueOf(verticalOffset));
        }
        // An empty map is passed when no offsets have ever been stored.
        Map map = this.alignmentLines;
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // The placement block receives the final size and the child placeable, so placing happens
        // after this result is returned.
        return measureScope.layout(max, max2, map, new PlacementBlock(max, max2, placeable));
    }
}
