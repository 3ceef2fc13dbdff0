package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Listener calls waiting to run; process runs and drops them in order. */
class PendingCallQueue {
    val pending = ArrayDeque<suspend () -> Unit>()

    companion object {
        fun process(holder: PendingCallQueue, completion: oc0): Any? = suspend {
            while (holder.pending.isNotEmpty()) {
                holder.pending.removeFirst().invoke()
            }
        }.startCoroutineUninterceptedOrReturn(completion)
    }
}
