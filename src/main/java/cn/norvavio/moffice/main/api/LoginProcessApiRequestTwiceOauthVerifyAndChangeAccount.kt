/*
 * Runs a second OAuth verification, then logs into the app with the returned JSON and switches the
 * user session. Results go back through onSuccess and onFail on the main thread.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LoginProcessApiRequest.twiceOauthVerifyAndChangeAccountBody(
    ssid: String,
    uType: String,
    accessToken: String?,
    thirdId: String?,
    macKey: String?,
    appId: String?,
    userId: String,
    onSuccess: (Any?) -> Unit,
    onFail: (reason: String?, errorCode: String?) -> Unit
) {
    // The wait screen goes up on the main thread before the verify and login calls run.
    withContext(Dispatchers.Main) { setOauthVerifyWaitScreen() }
    try {
        val oauthVerifyJson = LoginSdkApi.oauthVerify(ssid, uType, accessToken, thirdId, macKey, appId, "")
        // A null verify result skips app login. Null values then flow on to the success notifier.
        val jsonData = if (oauthVerifyJson != null) {
            LoginSignSdkApi.appLogin(oauthVerifyJson, userId).data as JSONObject?
        } else null

        val pair = if (jsonData != null)
            getUserAndChangeSession(jsonData)
        else null

        // Reached even when verification or login produced null. The notifier receives those nulls
        // as they are.
        withContext(Dispatchers.Main) {
            notifyOauthSuccess(oauthVerifyJson, onSuccess, pair, onFail)
        }
    } catch (e: YunException) {
        LogCore.e(TAG, "twiceOauthVerifyAndChangeAccount YunException", e)
        withContext(Dispatchers.Main) {
            notifyTwiceOauthFailure(onFail, e)
        }
    } catch (e: Exception) {
        LogCore.e(TAG, "twiceOauthVerifyAndChangeAccount Exception", e)
        withContext(Dispatchers.Main) {
            // The message serves as both reason and code. A null message becomes the text "null".
            onFail("" + e.message, "" + e.message)
        }
    }
}
