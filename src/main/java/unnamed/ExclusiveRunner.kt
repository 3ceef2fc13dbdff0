/*
 * Parks each caller of runExclusive as a cancellable continuation in pending until other code
 * resumes it; once closed is set, calls return at once without suspending.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ExclusiveRunner : Dispatchable {


    var closed = false
    /**
     * Holds only callers still suspended; each entry is removed again when its call ends.
     */
    val pending = mutableListOf<CancellableContinuation<Unit>>()

    override suspend fun runExclusive() {
        if (closed){
            return
        }

        var waiter: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                waiter = cont
                pending += cont
            }
        } finally {
            // the waiter leaves the queue whether it was resumed or cancelled
            pending.remove(waiter)
        }
    }
}
