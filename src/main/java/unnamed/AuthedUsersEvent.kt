package unnamed

import cn.norvavio.yunkit.model.account.AuthedUsersV1

/** Login event: the accounts authorised for the entered text, with the index to preselect. */
data class AuthedUsersEvent(
    val text: String,
    val users: List<AuthedUsersV1.User>?,
    val index: Int,
)
