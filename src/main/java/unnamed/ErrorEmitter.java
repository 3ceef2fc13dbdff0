/*
 * A flow collector whose every emit throws the throwable given at construction, so any emission
 * into it fails with that same error.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorEmitter implements FlowCollector {
    public final Throwable cause;

    public ErrorEmitter(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object emit(Object value, Continuation requestContext) {
        try {
            // Routing the cause through sneakyThrow lets a checked throwable leave emit unchanged,
            // even though emit declares no checked exceptions.
            throw this.cause;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
