// Stands in for Compose foundation's draggable state: offset is the dragged offset; newOffsetForDelta(delta) is the offset after a delta.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public class DraggableState {
    public final MutableFloatState offset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);

    public float newOffsetForDelta(float delta) {
        return offset.getFloatValue() + delta;
    }
}
