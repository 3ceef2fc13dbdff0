// Stands in for Compose UI's MotionDurationScale: a context element scaling animation durations.
package unnamed

import kotlin.coroutines.CoroutineContext

interface MotionScale : CoroutineContext.Element {
    fun scaleFactor(): Float

    override val key: CoroutineContext.Key<*>
        get() = UiConstants.motionScaleKey
}
