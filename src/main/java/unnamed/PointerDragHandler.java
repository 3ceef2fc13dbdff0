/*
 * Handles pointer input by running a PointerDragBlock in a fresh coroutine scope for the given
 * PointerInputScope and handler. The two modes differ only in the variant number, 0 or 1, passed
 * to PointerDragBlock.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final int mode;
    public final SuspendFunction3 handler;

    public PointerDragHandler(SuspendFunction3 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object result;
        switch (this.mode) {
            case 0:
                result = CoroutineScopeKt.coroutineScope(new PointerDragBlock(scope, this.handler, null, 0), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; a completed
                // scope yields Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            default:
                result = CoroutineScopeKt.coroutineScope(new PointerDragBlock(scope, this.handler, null, 1), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
        }
    }
}
