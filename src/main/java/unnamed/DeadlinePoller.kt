/*
 * After configuring the scope, waits for the first pointer change whose timestamp is at least 40
 * past the source change, discarding earlier ones.
 */
package unnamed

class DeadlinePoller (
    private val source: PointerInputChange
) {
    suspend fun poll(scope: Scope) :PointerInputChange {
        val deadlineUs = source.timestamp + 40L
        scope.config()
        var wrappedStream: PointerInputChange
        do {
            wrappedStream = PollKt.awaitNext(scope, 3)
        } while (wrappedStream.timestamp < deadlineUs)
        return wrappedStream
    }

}
