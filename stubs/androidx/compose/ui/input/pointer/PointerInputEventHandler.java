// Stands in for Compose UI's PointerInputEventHandler: the suspending block that handles a node's pointer input.
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(Object scope, Object continuation);
}
