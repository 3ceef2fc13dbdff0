/*
 * Logs into the app with an ssid and user ids, switches the session when data comes back, and
 * reports the outcome to the login callback on the main thread. A NeedSecondVerify result sends
 * control to a second verification instead.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LoginProcessApiRequest.twiceVerifyAndAppLoginBody(
    ssid: String,
    userIds: String,
    userid: String?
) {
    withContext(Dispatchers.Main) { mLoginCallback?.setWaitScreen(true) }
    try {
        val jsonData = LoginSignSdkApi.appLogin(ssid, userIds).data as JSONObject?
        if (jsonData != null) {
            getUserAndChangeSession(jsonData)
        }
        withContext(Dispatchers.Main) {
            // The wait screen is cleared before success is reported.
            mLoginCallback?.setWaitScreen(false)
            mLoginCallback?.onLoginSuccess()
        }
    } catch (e: YunException) {
        LogCore.e(TAG, "twiceVerifyAndAppLogin YunException", e)
        withContext(Dispatchers.Main) {
            if ("NeedSecondVerify" == e.result) {
                // The wait screen stays on while the second verification is requested.
                mApiBridgeCallback.toTwiceVerifyUrl(ssid, userid)
            } else {
                mLoginCallback?.setWaitScreen(false)
                // A null message or result becomes the text "null".
                mLoginCallback?.onLoginFailed("" + e.message, "" + e.result)
            }
        }
    } catch (e: Exception) {
        LogCore.e(TAG, "twiceVerifyAndAppLogin Exception :", e)
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            mLoginCallback?.onLoginFailed("" + e.message, "" + e.message)
        }
    }
}
