// Stand-in for the wait inside Compose foundation's awaitLongPressOrCancellation, handing on to its steps as the tree
// holds them (sessionSyncCoroutine), and for Compose UI's pointer-change helpers changedToUp and isOutOfBounds.
package unnamed

import kotlin.coroutines.Continuation

class SessionSyncCoroutine(
    private val spin: BooleanHolder,
    private val current: EntryRef,
    private val found: EntryRef,
    completion: Continuation<Any?>?
) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) = sessionSyncCoroutine(scope, spin, current, found)
}

/** Lifted since the last event (changedToUp, consumed or not). */
fun isReleased(entry: PointerInputChange): Boolean = entry.isTerminal()

/** The entry lies outside the node's size grown by the touch padding on each side (isOutOfBounds). */
fun isOutOfBounds(entry: PointerInputChange, size: Long, padding: Long): Boolean {
    val x = PackedOffset.x(entry.position)
    val y = PackedOffset.y(entry.position)
    val width = (size shr 32).toInt()
    val height = size.toInt()
    val padX = PackedOffset.x(padding)
    val padY = PackedOffset.y(padding)
    return x < -padX || x > width + padX || y < -padY || y > height + padY
}
