/*
 * Coroutine body that switches the view model's loading flag off and then emits a single
 * AuthedUsersEvent built from the text, the users and the index.
 */
package unnamed

import cn.norvavio.yunkit.model.account.AuthedUsersV1
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 内部协程任务：关闭加载状态并发送已授权的用户列表
 */
internal class FetchAuthedUsersTask(
    private val viewModel: NativeLoginViewModel,
    private val text: String,
    private val authedUsers: AuthedUsersV1,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so both constructors build identical tasks.
     */
    constructor(viewModel: NativeLoginViewModel, text: String, authedUsers: AuthedUsersV1, index: Int, completion: Continuation<*>?) :
        this(viewModel, text, authedUsers, index)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.loadingState.value = false
        // Loading is cleared before sending, so observers see it off even while send suspends.
        viewModel.events.send(
            AuthedUsersEvent(text, authedUsers.users, index),
        )
    }
}
