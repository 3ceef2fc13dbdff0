// Stands in for androidx.core's NestedScrollingParent2: nested scroll with the input type.
package unnamed;

import android.view.View;

public interface TypedNestedScrollListener {
    void onTypedNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
