/*
 * Moves animatedState toward valueState in passes, repeating while a shared BooleanHolder is set
 * by awaitStep or RetargetCheck. A small gap, or a target marked to apply immediately, goes
 * straight to updater. A larger gap jumps one threshold step, then tweens the rest with a duration
 * scaled by tolerance and capped at 100.
 */
package unnamed

class ValueAnimationLoop(
    val valueState: FloatHolder,
    val animatedState: Frame,
    val targetState: Frame,
    val threshold: Float,
    val updater: StateMachine,
    val tolerance: Float,
    val owner: MotionOwner,
) {
    suspend fun invoke(scope: NativeMotionScope) {
        val flag = BooleanHolder()
        flag.value = true
        while (flag.value) {
            // Cleared every pass; only awaitStep or the RetargetCheck holding this flag can
            // request another.
            flag.value = false
            // Positive when the target is above the current animated value.
            val diff = valueState.value - ((animatedState.state as AnimationValue).current.value as Number).toFloat()
            if ((targetState.state as MotionTarget).shouldApplyImmediately || Math.abs(diff) < threshold) {
                updater.update(scope, diff)
                flag.value = updater.awaitStep(targetState, valueState, owner, animatedState, 50L)
                continue
            }
            // Large gaps are applied one threshold step at a time, then animated towards the target.
            val delta = Math.signum(diff) * threshold
            updater.update(scope, delta)
            val current = animatedState.state as AnimationValue
            val next = MotionUtils.withValue(current, (current.current.value as Number).toFloat() + delta)
            animatedState.state = next
            // Example: remaining gap 15, tolerance 0.5 gives 30 steps.
            var steps = MotionUtils.round(Math.abs(valueState.value - (next.current.value as Number).toFloat()) / tolerance)
            if (steps > 100) {
                steps = 100
            }
            val start = animatedState.state as AnimationValue
            val target = valueState.value
            val onFinished = RetargetCheck(updater, targetState, valueState, owner, flag, 3)
            val startValue = FloatHolder()
            startValue.value = (start.current.value as Number).toFloat()
            AnimationHelpers.animateTo(
                start,
                target,
                AnimationSpecs.tween(steps, 2, Easings.DEFAULT),
                FrameDeltaCallback(startValue, updater, scope, onFinished, 8),
            )
            // Waits only if the tween's finish did not already request another pass. The wait
            // budget shrinks by the tween length.
            if (!flag.value) {
                flag.value = updater.awaitStep(targetState, valueState, owner, animatedState, 50L - steps)
            }
        }
    }
}
