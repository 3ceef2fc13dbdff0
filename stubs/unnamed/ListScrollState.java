// Stands in for Compose foundation's LazyListState: where the list is scrolled (first visible index and offset).
package unnamed;

public final class ListScrollState {
    public final Position scrollPosition = new Position();

    /** The scroll position: the index and offset as int states. */
    public static final class Position {
        public final Object index = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        public final Object scrollOffset = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
