// Stands in for Compose animation-core's AnimationState: value, velocity and timing of an animation run.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimState(@JvmField val converter: VectorConverter, initialValue: Any?, initialVelocity: AnimVector?, defaults: Int) {
    @JvmField
    val valueState: MutableState<Any?> = mutableStateOf(initialValue)

    @JvmField
    var velocityVector: AnimVector = initialVelocity ?: converter.toVector(initialValue).newVector()

    @JvmField
    var lastFrameTimeNanos = Long.MIN_VALUE

    @JvmField
    var finishedTimeNanos = Long.MIN_VALUE

    @JvmField
    var isRunning = false
}
