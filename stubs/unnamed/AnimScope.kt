// Stands in for Compose animation-core's AnimationScope: the live state of one animation run, frame by frame.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimScope(
    initialValue: Any?,
    @JvmField val converter: VectorConverter,
    initialVelocity: AnimVector,
    @JvmField var lastFrameTimeNanos: Long,
    targetValue: Any?,
    @JvmField val startTimeNanos: Long,
    onCancel: () -> Unit
) {
    @JvmField
    val valueState: MutableState<Any?> = mutableStateOf(initialValue)

    @JvmField
    var velocityVector: AnimVector = initialVelocity

    @JvmField
    var finishedTimeNanos = Long.MIN_VALUE

    @JvmField
    val runningState: MutableState<Any?> = mutableStateOf(true)
}
