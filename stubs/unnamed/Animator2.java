// Stands in for the Compose animation runner whose suspend animate a AnimateContinuation resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Animator2 {
    Object animate(Object target, Object spec, Continuation continuation);
}
