// Stands in for Compose foundation's LazyListState: the scroll position, the prefetch state and the remeasurement hook.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public class LazyListState {
    public final Position scrollPosition = new Position();
    public final Prefetch prefetchState = new Prefetch();
    public Remeasurement remeasurement;

    /** The first visible item's index and its scroll offset. */
    public static class Position {
        public final MutableIntState first = SnapshotIntStateKt.mutableIntStateOf(0);
        public final MutableIntState second = SnapshotIntStateKt.mutableIntStateOf(0);
        public Object extra;

        public void update(int index, int offset) {
            first.setIntValue(index);
            second.setIntValue(offset);
        }
    }

    /** Items prefetched ahead of the scroll; b is the current prefetch request. */
    public static class Prefetch {
        public Object b;

        /** Cancels the pending prefetches; none are ever queued here. */
        public void cancel() {
        }
    }

    public interface Remeasurement {
        void forceRemeasure();
    }
}
