// Stands in for the library suspend function that a LambdaContinuation resumes: it finishes at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendLambdas {
    private SuspendLambdas() {
    }

    public static Object run(Object input, Object collector, Object block, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
