/*
 * Verifies OAuth credentials through LoginSdkApi.oauthVerify and hands the token to callbacks the
 * caller supplies, switching to Main for the wait screen and for each callback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginProcessApiRequest.oauthVerify(
    ssid: String,
    uType: String,
    accessToken: String,
    thirdId: String,
    macKey: String,
    appId: String,
    onSuccess: (String) -> Unit,
    onFail: suspend (YunException) -> Unit
) {
    withContext(Dispatchers.Main) {
        mLoginCallback?.setWaitScreen(true)
    }
    try {
        // A null token returns at once, so neither callback runs; only YunException reaches
        // onFail, and other exceptions propagate.
        val mmyToken = LoginSdkApi.oauthVerify(
            ssid, uType, accessToken, thirdId, macKey, appId, ""
        ) ?: return
        withContext(Dispatchers.Main) {
            onSuccess(mmyToken)
        }
    } catch (e: YunException) {
        LogCore.e(TAG, "oauthVerify exception", e)
        withContext(Dispatchers.Main) {
            onFail(e)
        }
    }
}
