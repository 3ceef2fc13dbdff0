// Stands in for the coroutine scope a frame callback runs in: its context (read for the animation duration scale).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FrameScope {
    CoroutineContext context();
}
