package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A suspending block held to run later. */
class Function1Holder(val block: suspend () -> Unit) {
    fun execute(completion: oc0): Any? = block.startCoroutineUninterceptedOrReturn(completion)
}
