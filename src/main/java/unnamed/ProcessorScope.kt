package unnamed

import kotlin.coroutines.CoroutineContext

/** The scope a scoped processor action runs in: the input it forwards to and the caller's context. */
class ProcessorScope(
    val input: ProcessInput,
    val context: CoroutineContext,
) : ProcessInput {
    /** Nothing is held past the action, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
