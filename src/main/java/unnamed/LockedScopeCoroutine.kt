/*
 * Runs a block while holding a priority mutex. It registers a record of the lock token and the
 * caller's Job in the mutex, acquires the lock and invokes the body with the action. Whether the
 * body returns or throws, it then clears the record and releases the lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LockedScopeCoroutine(
    private val lockToken: InputMode,
    private val targetMutex: PriorityMutex,
    private val body: ReceiverBlock,
    private val action: BlockReceiver,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Throws if the scope's context has no Job.
        val job = scope.coroutineContext[Job]!!
        val record = MutationRecord(lockToken, job)
        PriorityMutex.install(targetMutex, record)
        val lock = targetMutex.lock
        lock.acquire()
        try {
            return (body as suspend (BlockReceiver) -> Any?).invoke(action)
        } finally {
            try {
                val current = targetMutex.current
                // Clears the slot only if it still holds this record.
                while (!current.compareAndSet(record, null) && current.get() === record) {
                }
            } finally {
                // This release sits in an inner finally, so the lock is freed even if clearing the
                // slot throws.
                lock.release(null)
            }
        }
    }
}
