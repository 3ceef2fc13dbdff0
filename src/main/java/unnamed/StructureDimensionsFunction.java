/*
 * Sets the position and size of a virtual ViewStructure node from four edge coordinates.
 */
package unnamed;

import android.view.ViewStructure;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class StructureDimensionsFunction extends Lambda implements Function4 {
    public final ViewStructure $this_newVirtualViewStructure;

    public StructureDimensionsFunction(ViewStructure viewStructure) {
        super(4);
        this.$this_newVirtualViewStructure = viewStructure;
    }

    @Override
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        int leftPx = ((Number) left).intValue();
        int topPx = ((Number) top).intValue();
        int rightPx = ((Number) right).intValue();
        int bottomPx = ((Number) bottom).intValue();
        // The scroll offsets are fixed at 0 and the size is the difference of the edges. Left 10,
        // top 20, right 110 and bottom 70 give a 100 by 50 node at (10, 20).
        this.$this_newVirtualViewStructure.setDimens(leftPx, topPx, 0, 0, rightPx - leftPx, bottomPx - topPx);
        return Unit.INSTANCE;
    }
}
