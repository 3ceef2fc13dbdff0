/*
 * When invoked, casts primary's state to ActionState and passes it to secondary's dispatch.
 */
package unnamed

// StateHolder action wrapper：state 提取后交给外部回调。
internal class ActionInvokeLambda(
    private val primary: StateHolder,
    private val secondary: SuspendTask,
) : SuspendTask {
    override suspend fun invoke() {
        val state = primary.state as ActionState
        secondary.dispatch(state)
    }
}
