// Stands in for Compose foundation's scrollable fling logic: a fling offered to the nested-scroll
// parents before and after this node's own fling.
package unnamed

import androidx.compose.ui.unit.Velocity

class FlingBridge(
    val dispatcher: NestedFlingDispatcher,
    private val flingSelf: suspend (Velocity) -> Velocity,
) {
    // Flings with the velocity; returns what is left over.
    suspend fun fling(available: Velocity): Velocity = flingSelf(available)
}

// Stands in for Compose UI's NestedScrollDispatcher fling calls: parents report what they consume.
open class NestedFlingDispatcher {
    open suspend fun preFling(available: Velocity): Velocity = Velocity(0f, 0f)

    open suspend fun postFling(consumed: Velocity, available: Velocity): Velocity = Velocity(0f, 0f)
}
