// Stand-in for the wait inside Compose foundation's awaitLongPressOrCancellation: follows the pressed pointer
// until all are up, one is consumed or a deep press comes (then spin is set); found holds the latest change.
package unnamed

import kotlin.coroutines.Continuation

class SessionSyncCoroutine(
    private val spin: BooleanHolder,
    private val current: EntryRef,
    private val found: EntryRef,
    completion: Continuation<Any?>?
) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) {
        var finished = false
        while (!finished) {
            val event = scope.dispatch(EventPass.Main)
            if (event.entries.all { it.isTerminal() }) finished = true
            if (event.entries.any { it.isDone() }) finished = true
            if (event.state == 2) {
                spin.value = true
                finished = true
            }
            if (scope.dispatch(EventPass.Final).entries.any { it.isDone() }) finished = true
            val id = current.value!!.id
            if (!hasPendingEntry(event, id)) {
                found.value = event.entries.firstOrNull { it.id == id }
                continue
            }
            val next = event.entries.firstOrNull { it.ready }
            if (next == null) {
                finished = true
            } else {
                current.value = next
                found.value = next
            }
        }
    }
}
