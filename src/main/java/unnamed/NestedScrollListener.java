/*
 * Extends NestedScrollParent with one per-step callback that reports consumed and unconsumed
 * deltas along with the input type and a consumed output array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollParent {

    public void onNestedScrollStep(NestedScrollView nestedScrollView, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
