/*
 * Variant 0 runs ControllerTask and calls finish after it and its child coroutines complete; other
 * variants snap the model to value and report a progress marker.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal class ValueUpdateLambda(
    private val variant: Int,
    private val primary: AnimationModel,
    private val value: Any?,
    private val secondary: Controller,
) : SuspendTask {
    override suspend fun invoke() {
        if (variant == 0) run {
            // coroutineScope waits for every child launched inside, so finish runs only
            // afterwards.
            coroutineScope {
                ControllerTask(primary, value, secondary).invoke()
            }
            secondary.finish()
        } else run {
            primary.reset()
            val currentValueState = primary.valueState
            primary.frameTime = Long.MIN_VALUE
            primary.setProgress(0f)
            // 按 value 与目标值 / 当前值的关系选择进度标记，-3 时需要运行动画
            val fraction =
                if (value == primary.targetState.value) -4f
                else if (value == currentValueState.value) -5f else -3f
            secondary.setValue(value)
            secondary.setDuration(0)
            // Assigned after fraction is computed; done earlier, value would always match and give
            // -5.
            currentValueState.value = value
            primary.setProgress(0f)
            primary.applyValue(value)
            secondary.setProgress(fraction)
            if (fraction == -3f) primary.runAnimation()
            secondary.finish()
        }
    }
}
