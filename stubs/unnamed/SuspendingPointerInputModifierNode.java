// Stands in for Compose UI's suspending pointer input node; u is its handler.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public class qh3 {
    public PointerInputEventHandler u;

    public qh3(PointerInputEventHandler handler) {
        this.u = handler;
    }
}
