// Stands in for Compose foundation's helper that stores a new offset in a draggable state.
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public final class DragOffsetWriter {
    private DragOffsetWriter() {
    }

    public static void write(MutableFloatState state, float value) {
        state.setFloatValue(value);
    }
}
