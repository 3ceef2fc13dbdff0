/*
 * Verifies a token and app id through LoginSdkApi, then passes the returned user and uType on to
 * register-or-login handling. All callback calls run on the main dispatcher.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginProcessApiRequest.chinaMobileVerify(
    token: String,
    appId: String,
    uType: String
) {
    withContext(Dispatchers.Main) {
        mLoginCallback?.setWaitScreen(true)
    }
    try {
        val user = LoginSdkApi.chinaMobileVerify("", token, appId)
        getAuthUsersAndDealRegisterOrLogin(user, uType)
    } catch (e: YunException) {
        LogCore.e(TAG, "chinaMobileVerify exception", e)
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            mLoginCallback?.onLoginFailed("${e.message}", "${e.result}")
        }
    }
}
