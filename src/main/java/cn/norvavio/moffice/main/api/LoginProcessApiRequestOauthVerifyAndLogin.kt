/*
 * Verifies OAuth credentials and, on success, passes the resulting third-party session id to
 * getAuthUsersAndDealRegisterOrLogin; failures go to mLoginCallback on Main.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginProcessApiRequest.oauthVerifyAndLogin(
    ssid: String,
    uType: String,
    accessToken: String,
    thirdId: String,
    macKey: String,
    appId: String
) {
    withContext(Dispatchers.Main) {
        mLoginCallback?.setWaitScreen(true)
    }
    try {
        // A null result returns with no further calls; getAuthUsersAndDealRegisterOrLogin runs
        // inside the try, so a YunException it throws is reported here as well.
        val thirdSSID = LoginSdkApi.oauthVerify(
            ssid, uType, accessToken, thirdId, macKey, appId, ""
        ) ?: return
        getAuthUsersAndDealRegisterOrLogin(thirdSSID, uType)
    } catch (e: YunException) {
        LogCore.e(TAG, "oauthVerifyAndLogin exception", e)
        withContext(Dispatchers.Main) {
            mLoginCallback?.onLoginFailed(e.message.toString() + "", e.result.toString() + "")
        }
    }
}
