package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Listener calls waiting to run; process runs and drops them in order. */
class ListenerHolder2 {
    val pending = ArrayDeque<suspend () -> Unit>()

    companion object {
        fun process(holder: ListenerHolder2, completion: oc0): Any? = suspend {
            while (holder.pending.isNotEmpty()) {
                holder.pending.removeFirst().invoke()
            }
        }.startCoroutineUninterceptedOrReturn(completion)
    }
}
