// Stands in for the suspend function that a SuspendContinuation5 resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object execute(Continuation continuation);
}
