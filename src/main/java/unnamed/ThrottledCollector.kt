/*
 * Emits through the given emitter using the throttle's value, only while the wrapped node is
 * active.
 */
package unnamed

internal class ThrottledCollector(
    private val s: AbstractClickableNode
) {

    suspend operator fun invoke(collector: Emitter, throttle: PackedOffset) {
        val throttleMs = throttle.value
        if (s.active) {
            // A missing handle ends the call without emitting.
            val h = s.handle ?: return
            runScoped {
                collector.emitWithThrottle(throttleMs, h, s)
            }
        }
    }
}
