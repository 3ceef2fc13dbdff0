// Stands in for the Compose animation runner whose suspend animate an AnimateContinuation resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface AnimationRunner {
    Object animate(Object target, Object spec, Continuation continuation);
}
