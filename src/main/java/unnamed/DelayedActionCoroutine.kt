/*
 * Passes the pointer change's position, wrapped as packed floats, to the owner's handler together
 * with the gesture scope.
 */
package unnamed

class DelayedActionCoroutine(
    private val owner: OffsetHandler,
    private val node: GestureScope,
    private val state: PointerChange,
    private val kind: Int,
) {
    suspend fun runFirst() {
        owner.handle(node, PackedFloats(state.position))
    }
}
