/*
 * Gives a cancellation handler a readable description by pairing an integer kind with the object
 * it targets. The kind decides how toString casts and prints the target: 0 as a ScheduledFuture, 1
 * as a user-supplied Function1, and anything else as a DisposableHandle.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.functions.Function1;

public final class CancelHandlerHolder implements CancellationHandler {
    public final int kind;
    public final Object target;

    public CancelHandlerHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: return "CancelFutureOnCancel[" + (ScheduledFuture)this.target + "]";
            case 1: {
                StringBuilder sb = new StringBuilder();
                // Prints only the simple class name of the function, then the holder's own
                // Identity.hexAddress, so two holders wrapping functions of the same class still
                // print differently.
                sb.append("CancelHandler.UserSupplied[").append(((Function1)this.target).getClass().getSimpleName()).append('@').append(Identity.hexAddress((Object)this)).append(']');
                return sb.toString();
            }
            // Any kind other than 0 or 1 lands here, so the target must be a DisposableHandle or
            // the cast throws ClassCastException.
            default: return "DisposeOnCancel[" + (DisposableHandle)this.target + "]";
        }
    }
}
