// Stands in for Compose foundation's LazyListState: the scroll position, the prefetch state and the remeasurement hook.
package unnamed;

public class LazyListState {
    public final Position scrollPosition = new Position();
    public final Prefetch prefetchState = new Prefetch();
    public Remeasurement remeasurement;

    /** The first visible item's index and its scroll offset. */
    public static class Position {
        public final zh2 first = new zh2();
        public final zh2 second = new zh2();
        public Object extra;

        public void update(int index, int offset) {
            first.value = index;
            second.value = offset;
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
