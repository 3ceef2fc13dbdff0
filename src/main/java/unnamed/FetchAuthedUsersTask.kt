package unnamed

import cn.norvavio.yunkit.model.account.AuthedUsersV1

/**
 * 内部协程任务：关闭加载状态并发送已授权的用户列表
 */
internal class FetchAuthedUsersTask(
    private val viewModel: NativeLoginViewModel,
    private val text: String,
    private val authedUsers: AuthedUsersV1,
    private val index: Int,
) {
    suspend operator fun invoke() {
        // Loading is switched off before the event is emitted, even if emit suspends.
        viewModel.loadingState.value = false
        viewModel.events.emit(
            AuthedUsersEvent(text, authedUsers.users, index),
        )
    }
}
