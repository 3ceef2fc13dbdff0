/*
 * Performs one suspended action chosen by type. arg is cast to a different object in each branch,
 * so a type that does not match arg throws ClassCastException. delay is reused as that branch's
 * numeric argument.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class DelayedAction(private val arg: Any, private val delay: Long, private val type: Int) {

    suspend operator fun invoke() {
        when (type) {
            0 -> {
                // Wait, then run the latest callback
                kotlinx.coroutines.delay(delay)
                ((arg as MutableState<*>).value as Function0<*>).invoke()
            }
            1 -> {
                (arg as NestedScrollHost).scrollDispatcher.dispatchPreFling(delay)
            }
            2 -> {
                (arg as Shape).animateTo(PackedOffset(delay), UnspecifiedPoint.defaultSpec)
            }
            else -> {
                // Fail the pending continuation once the delay has elapsed
                kotlinx.coroutines.delay(delay - 8)
                // The two waits add up to delay: for example, 100 waits 92 and then 8.
                kotlinx.coroutines.delay(8)
                (arg as Scope).continuation?.resumeWith(Result.failure(TimeoutElapsedException(delay)))
            }
        }
    }
}
