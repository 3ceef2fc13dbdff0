// Stands in for the Compose animation runner whose suspend animate a SuspendContinuation6 resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface AnimationRunner {
    Object animate(Object target, Object spec, Continuation continuation);
}
