// Stands in for Compose animation-core's animateValueAsState and its default spring.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ValueAnimations {
    @JvmField
    val defaultSpring = ValueAnimSpec(300)

    /** A state that follows `targetValue`: each new target starts a run to it on the composition's frame clock. */
    @OptIn(InternalComposeApi::class)
    fun animateValueAsState(
        targetValue: Any?,
        converter: VectorConverter,
        spec: AnimSpec,
        visibilityThreshold: Any?,
        label: String?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): State<Any?> {
        composer.startReplaceGroup(-1994373980)
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = AnimState(converter, targetValue, null, 0)
            composer.updateRememberedValue(state)
        }
        state as AnimState
        val targetChanged = composer.changed(targetValue)
        val run = composer.rememberedValue()
        if (targetChanged || run === Composer.Empty) {
            composer.updateRememberedValue(TargetRun(composer.applyCoroutineContext) {
                val animation = TargetAnimation(spec, converter, state.valueState.value, targetValue, state.velocityVector)
                runAnimation(state, animation, Long.MIN_VALUE) {}
            })
        }
        composer.endReplaceGroup()
        return state.valueState
    }

    /** Runs `block` while remembered, like LaunchedEffect. */
    private class TargetRun(context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
        private val scope = CoroutineScope(context)
        private var job: Job? = null

        override fun onRemembered() {
            job = scope.launch(block = block)
        }

        override fun onForgotten() {
            job?.cancel()
        }

        override fun onAbandoned() {
            job?.cancel()
        }
    }
}
