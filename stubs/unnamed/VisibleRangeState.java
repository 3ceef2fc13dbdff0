// Stands in for Compose foundation's LazyLayoutNearestRangeState: the last first-visible index and the range around it.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.ranges.IntRange;

public class VisibleRangeState {
    public int lastIndex = -1;
    public final MutableState range = SnapshotStateKt.mutableStateOf(new IntRange(0, -1), SnapshotStateKt.structuralEqualityPolicy());
}
