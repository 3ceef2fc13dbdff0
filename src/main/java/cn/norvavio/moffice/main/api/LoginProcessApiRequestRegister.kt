/*
 * Registers an account for the given ssid, first showing the wait screen on the main thread. It
 * then sends a JSON body holding only the ssid to one of two register calls, chosen by whether a
 * login status is already signed. A non-null response payload goes to getUserAndChangeSession
 * before success is reported, and a YunException hides the wait screen and reports failure.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.bean.LoginApiResult
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun LoginProcessApiRequest.register(ssid: String) {
    withContext(Dispatchers.Main) {
        mLoginCallback?.setWaitScreen(true)
    }
    try {
        val mJsonObject = JSONObject()
        mJsonObject.put("ssid", ssid)
        val response: LoginApiResult<JSONObject> = if (LoginStatusApi.getInstance().isSign) {
            LoginSignSdkApi.registerHaveLoginStatus(ssid, mJsonObject.toString())
        } else {
            LoginSignSdkApi.registerNotLoginStatus(ssid, mJsonObject.toString())
        }
        val data = response.data
        if (data != null) {
            getUserAndChangeSession(data)
        }
        LogCore.i(TAG, "[register] success ssid=$ssid")
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            mLoginCallback?.onLoginSuccess()
        }
    } catch (e: YunException) {
        LogCore.e(TAG, "register exception", e)
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            // Prefixing with "" turns a null message or result into the text "null", so the
            // callback receives non-null strings.
            mLoginCallback?.onLoginFailed(
                "" + e.message, "" + e.result
            )
        }
    }
}
