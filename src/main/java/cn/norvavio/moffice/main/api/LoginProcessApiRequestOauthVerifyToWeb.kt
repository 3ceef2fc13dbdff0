/*
 * Verifies OAuth credentials and forwards the token with its uType to mApiBridgeCallback,
 * reporting YunException failures to mLoginCallback on Main.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginProcessApiRequest.oauthVerifyToWeb(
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
        val mmyToken = LoginSdkApi.oauthVerify(
            ssid, uType, accessToken, thirdId, macKey, appId, ""
        )
        LogCore.i(TAG, "oauthVerifyToWeb success")
        if (mmyToken != null) {
            // Called only for a non-null token, and on the caller's context rather than Main.
            mApiBridgeCallback.oauthVerifyCallback(mmyToken, uType)
        }
    } catch (e: YunException) {
        LogCore.e(TAG, "oauthVerifyToWeb exception", e)
        withContext(Dispatchers.Main) {
            // toString() turns a null message or result into the text "null", so onLoginFailed
            // always gets non-null strings.
            mLoginCallback?.onLoginFailed(e.message.toString() + "", e.result.toString() + "")
        }
    }
}
