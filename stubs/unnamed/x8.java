// Stands in for Compose foundation's draggable state: m is the dragged offset; e(delta) is the offset after a delta.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public class x8 {
    public final MutableFloatState m = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);

    public float e(float delta) {
        return m.getFloatValue() + delta;
    }
}
