// Stands in for Compose UI's suspending pointer input node; pointerInputEventHandler is its handler.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public class SuspendingPointerInputModifierNode {
    public PointerInputEventHandler pointerInputEventHandler;

    public SuspendingPointerInputModifierNode(PointerInputEventHandler handler) {
        this.pointerInputEventHandler = handler;
    }
}
