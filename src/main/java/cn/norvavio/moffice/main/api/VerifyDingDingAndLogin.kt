/*
 * Verifies a DingDing code, showing the wait screen on the main thread first, then passes a
 * non-null result on to register-or-login handling with uType.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginProcessApiRequest.verifyDingDingAndLogin(ssid: String, code: String, appid: String?, from: String?, uType: String) {
    withContext(Dispatchers.Main) {
        showDingDingWaitScreen()
    }
    try {
        val result = LoginSdkApi.verifyDingding(ssid, code, appid, from)
        // A null result ends the flow quietly: no failure callback is fired here.
        result?.let { getAuthUsersAndDealRegisterOrLogin(it, uType) }
    } catch (e: YunException) {
        LogCore.e(TAG, "verifyDingDingAndLogin exception", e)
        withContext(Dispatchers.Main) {
            mLoginCallback?.onLoginFailed("${e.message}", "${e.result}")
        }
    }
}
