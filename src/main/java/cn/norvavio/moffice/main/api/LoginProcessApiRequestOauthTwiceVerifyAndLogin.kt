/*
 * Verifies a third-party OAuth login to get a new session id, then logs in with that id through
 * appLogin. The wait screen is switched on in the Main context before any network work. A
 * YunException from either step is logged and then reported through onLoginFailed on Main.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginProcessApiRequest.oauthTwiceVerifyAndLogin(
    ssid: String, uType: String, accessToken: String,
    thirdId: String, macKey: String, appId: String,
    userid: String, userIds: String,
) {
    withContext(Dispatchers.Main) {
        mLoginCallback?.setWaitScreen(true)
    }

    try {
        val deviceId = ""

        // A null result from oauthVerify skips appLogin and reports no failure, so the wait screen
        // stays on.
        LoginSdkApi.oauthVerify(
            ssid,
            uType,
            accessToken,
            thirdId,
            macKey,
            appId,
            deviceId,
        )?.let { newSsid ->
            val wpsSid: String = newSsid
            appLogin(
                wpsSid,
                userid,
                userIds,
            )
        }
    } catch (e: YunException) {
        LogCore.e(
            TAG,
            "oauthTwiceVerifyAndLogin exception",
            e,
        )
        withContext(Dispatchers.Main) {
            mLoginCallback?.onLoginFailed(
                "" + e.message,
                "" + e.result,
            )
        }
    }
}
