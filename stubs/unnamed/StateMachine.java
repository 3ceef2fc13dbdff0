// Stands in for the suspend function whose state machine a ContinuationState resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface StateMachine {
    Object resume(Object first, Object second, Continuation continuation);
}
