/*
 * Builds a login request from authed users: keeps users with a non-blank id, drops duplicates by
 * trimmed id, and counts those already logged in. It then asks the repository to log in the
 * comma-joined ids for appId, handing success to the view model and failure to a UI message. An
 * empty selection reports a cancel instead.
 */
package unnamed

import cn.norvavio.yunkit.model.account.AuthedUsersV1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountLoginTask (
    private val users: List<AuthedUsersV1.User>,
    private val viewModel: NativeLoginViewModel,
    private val appId: String
) {
    suspend operator fun invoke() {
        val filtered = users.filter { u ->
            val uid = u.userid
            !uid.isNullOrBlank()
        }

        // Duplicates compare by trimmed id and the first occurrence wins, so " a" followed by "a"
        // keeps only the earlier user.
        val distinct = filtered

            .distinctBy { user -> user.userid.trim() }

        val selectionString = distinct.takeIf { it.isNotEmpty() }
            ?.let { list ->
                val uids = list.map { it.userid.trim() }
                val primaryUid = uids.firstOrNull()
                val loggedInCount = list.count { it.isLogin }
                // With 3 users of whom 1 is logged in this gives SomeSelected(1); 0 logged in
                // gives no tag and all 3 gives AllSelected.
                val stateTag = when (loggedInCount) {
                    0 -> null
                    list.size -> AllSelected
                    else -> SomeSelected(loggedInCount)
                }
                PickedAccounts(
                    selected = uids.joinToString(","),
                    primary = primaryUid,
                    loggedInCount = loggedInCount,
                    stateTag = stateTag
                )
            }

        // Reached only when no user survived filtering; the cancel is still reported with success
        // true, on the main dispatcher.
        if (selectionString == null) {
            withContext(Dispatchers.Main) {
                unnamed.TurnRunnable(
                    mapOf(
                        "success" to "true",
                        "type" to "cancel"
                    )
                )
            }
            return
        }

        selectionString.stateTag?.let {
            withContext(Dispatchers.Main) {
                unnamed.SelectionRunnable(selectionString)
            }
        }

        val primaryUserid = selectionString.primary
        val selectedStr = selectionString.selected
        val alreadyLoggedInCount = selectionString.loggedInCount

        Logger3.info(
            "NativeLoginViewModel",
            "用户勾选账号: primary=$primaryUserid, selected=$selectedStr, alreadyLoggedIn=$alreadyLoggedInCount"
        )

        val result = viewModel.repository.appLogin(appId, selectedStr)
        if (result.isSuccess) {

            viewModel.handleLoginResult(result)
        } else {
            // A null or empty message falls back to text built from the raw result code.
            val msg = result.msg ?: ""
            UiMessages.show(if (msg.isEmpty()) "登录失败: ${result.result}" else msg)
        }
    }
}
