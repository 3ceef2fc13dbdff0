package unnamed

class DeadlinePoller (
    private val source: Source2
) {
    suspend fun poll(scope: Scope) :Source2 {
        val deadlineUs = source.timestamp + 40L
        scope.config()
        var wrappedStream: Source2
        // Returns the first result stamped at least 40 after the source.
        do {
            wrappedStream = PollKt.awaitNext(scope, 3)
        } while (wrappedStream.timestamp < deadlineUs)
        return wrappedStream
    }

}
