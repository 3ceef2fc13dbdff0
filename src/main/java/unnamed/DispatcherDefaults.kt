package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers by role (kotlinx.coroutines Dispatchers). */
object DispatcherDefaults {
    @JvmStatic
    val scheduler: CoroutineDispatcher
        get() = Dispatchers.Default
}
