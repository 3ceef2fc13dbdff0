// Stands in for Compose foundation's LazyListState: the scroll position, the prefetch state and the remeasurement hook.
package unnamed;

public class eq1 {
    public final Position e = new Position();
    public final Prefetch n = new Prefetch();
    public Remeasurement k;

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
        public void c() {
        }
    }

    public interface Remeasurement {
        /** forceRemeasure. */
        void k();
    }
}
