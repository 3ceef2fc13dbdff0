// Stand-in for Compose UI's AwaitPointerEventScope: events handed in by offer() are awaited pass by pass.
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

class Scope(private val clock: Clock) {
    class State(var currentEvent: PointerEvent)

    val state = State(PointerEvent(emptyList(), 0))
    private val events = Channel<PointerEvent>(Channel.UNLIMITED)
    private var lastPass: EventPass? = null

    fun offer(event: PointerEvent) {
        events.trySend(event)
    }

    fun clock(): Clock = clock

    /** The layout node the input belongs to; size packs its width and height (as IntSize does). */
    class Node(var size: Long = 0)

    val node = Node()

    /** The touch area beyond the node's bounds, packed as an offset; none here. */
    fun touchPadding(): Long = 0

    /** As dispatch: the event at the given pass. */
    suspend fun awaitEvent(pass: EventPass): PointerEvent = dispatch(pass)

    /** The current event at a later pass, otherwise the next event at this pass. */
    suspend fun dispatch(pass: EventPass): PointerEvent {
        val last = lastPass
        if (last == null || pass.ordinal <= last.ordinal) {
            state.currentEvent = events.receive()
        }
        lastPass = pass
        return state.currentEvent
    }

    suspend fun <T> runWithTimeout(millis: Long, block: suspend (Scope) -> T): T = withTimeout(millis) { block(this@Scope) }
}
