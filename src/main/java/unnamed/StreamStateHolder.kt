package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A streamed value shown with a minimum delay and a minimum visible time: liveState is what is
 * shown, showJob and hideJob the pending delayed show and clear, generation tells a stale job from
 * the current one.
 */
class StreamStateHolder(
    @JvmField val liveState: MutableStateFlow<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val clock: () -> Long,
) {
    @JvmField var showJob: Job? = null
    @JvmField var hideJob: Job? = null
    @JvmField var generation: Long = 0L
    @JvmField var pendingValue: Any? = null
    @JvmField var startedAt: Long? = null

    // The names the delayed clears (DelayedClearCoroutine) use.
    val state: MutableStateFlow<Any?>
        get() = liveState

    var pending: Job?
        get() = showJob
        set(value) {
            showJob = value
        }

    var pendingExtra: Job?
        get() = hideJob
        set(value) {
            hideJob = value
        }

    var current: Long?
        get() = startedAt
        set(value) {
            startedAt = value
        }

    var previous: Any?
        get() = pendingValue
        set(value) {
            pendingValue = value
        }
}
