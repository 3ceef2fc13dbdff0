package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

/**
 * Context key of a coroutine's name.
 */
public final class JobElement {
    public static final CoroutineContext.Key KEY = CoroutineName.Key;
}
