package unnamed

import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

// Three suspend blocks sharing one class, selected by kind:
//   0 - after the delay, resets the holder's state if its generation is still the tracked one
//   1 - after the delay, drops the pending value and hands the previous value back to the state
//       if the generation is still the tracked one
//   2 - fling: pre-fling dispatch, own fling with the rest, post-fling dispatch; returns the consumed velocity
class DelayedClearCoroutine(
    private val delayMs: Long,
    private val owner: Any?,
    private val trackedGen: Long,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Fling uses neither the delay nor the generation, so both are zero; kind 2 selects the fling
     * block.
     */
    constructor(bridge: FlingBridge) : this(0L, bridge, 0L, 2)

    constructor(delayMs: Long, owner: Any?, trackedGen: Long, completion: Continuation<*>?, kind: Int) :
        this(delayMs, owner, trackedGen, kind)

    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                delay(delayMs)
                val s = owner as StreamStateHolder
                // A newer generation started during the delay owns the state now, so this stale
                // timer must not wipe it.
                if (s.generation == trackedGen) {
                    s.state.update(null)
                    s.pending = null
                    s.pendingExtra = null
                    s.current = null
                    s.previous = null
                }
                return Unit
            }
            1 -> {
                delay(delayMs)
                val s = owner as StreamStateHolder
                if (s.generation == trackedGen) {
                    s.pending = null
                    // Restores the previous value only while the state is still null, so it never
                    // overwrites a value published during the delay.
                    s.previous?.let { s.state.compareAndSet(null, it) }
                }
                return Unit
            }
            else -> {
                val bridge = owner as FlingBridge
                val available = arg as Velocity
                val preConsumed = bridge.dispatcher.preFling(available)
                val afterPre = available - preConsumed
                val left = bridge.fling(afterPre)
                val postConsumed = bridge.dispatcher.postFling(afterPre - left, left)
                // Returns the total consumed. With available 100, pre 20 and fling leaving 30,
                // post 10 gives 100 - (30 - 10) = 80.
                return available - (left - postConsumed)
            }
        }
    }
}
