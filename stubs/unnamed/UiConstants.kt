// Stands in for Compose UI's MotionDurationScale.Key: the context key of the motion scale.
package unnamed

import kotlin.coroutines.CoroutineContext

object UiConstants {
    @JvmField
    val motionScaleKey: CoroutineContext.Key<MotionScale> = object : CoroutineContext.Key<MotionScale> {}
}
