// Stands in for Compose foundation's helper that stores a new offset in a draggable state.
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public final class u8 {
    private u8() {
    }

    public static void a(MutableFloatState state, float value) {
        state.setFloatValue(value);
    }
}
