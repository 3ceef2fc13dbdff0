// Stands in for Compose animation-core's frame-clock calls: the context's MonotonicFrameClock and infinite-animation frames.
package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    @OptIn(ExperimentalComposeApi::class)
    fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    suspend fun withInfiniteAnimationFrame(onFrame: (Long) -> Unit) = withFrameNanos(onFrame)
}
