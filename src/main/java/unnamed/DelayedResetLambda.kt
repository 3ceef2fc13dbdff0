/*
 * After 300 ms, variant 0 clears config and resets context; any other variant clears state and
 * resets reportDir.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

// 延迟 300ms 后先清空对应字段，再触发对应的重置。
internal class DelayedResetLambda(
    private val variant: Int,
    private val primary: ApmReporter,
) : SuspendTask() {
    /**
     * The completion argument is ignored; only primary and variant are kept.
     */
    constructor(primary: ApmReporter, completion: Continuation<*>?, variant: Int) : this(variant, primary)

    override suspend fun invoke() {
        delay(300)
        if (variant == 0) {
            primary.config = null
            (primary.context as ResetTask).reset()
        } else {
            primary.state = null
            (primary.reportDir as ResetTask).reset()
        }
    }
}
