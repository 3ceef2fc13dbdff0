// Stands in for Compose UI's suspending pointer input node; u is its handler.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public class SuspendingPointerInputModifierNode {
    public PointerInputEventHandler u;

    public SuspendingPointerInputModifierNode(PointerInputEventHandler handler) {
        this.u = handler;
    }
}
