package unnamed

import cn.norvavio.yunkit.api.account.AccountSecurityApi
import cn.norvavio.yunkit.model.account.AuthedUsersV1

/** The account-security calls the profile loaders make. */
class AccountSecurityClient(private val api: AccountSecurityApi) {
    /** Every account logged in on this device's session; null when the answer cannot be read. */
    fun getLoginMineUsers(sessionId: String, token: String, fromScratch: Boolean): AuthedUsersV1? =
        api.getLoginMineUsers(sessionId, token, fromScratch)
}
