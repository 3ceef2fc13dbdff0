/*
 * Runs the same register flow with a password. It fetches a pass key for the ssid, RSA-encrypts
 * the UTF-8 password bytes with that key, and sends the result Base64-encoded next to the ssid.
 * Progress shows both on the login callback's wait screen and on the given RegisterDialog's
 * progress bar, and both are switched on the main thread. Failures go to the dialog's onError, not
 * to the login callback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.bean.LoginApiResult
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.register.RegisterDialog
import cn.norvavio.yunkit.exception.YunException
import cn.norvavio.yunkit.util.RSA
import cn.norvavio.yunkit.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.nio.charset.Charset

internal suspend fun LoginProcessApiRequest.safeRegister(
    ssid: String,
    password: String,
    registerDialog: RegisterDialog
) {
    withContext(Dispatchers.Main) {
        mLoginCallback?.setWaitScreen(true)
        registerDialog.isProgressBarShow = true
    }
    try {
        // The key is fetched before any register call, so if this throws a YunException, no
        // register request is sent.
        val key = LoginSdkApi.getPassKey(ssid)
        val passBytes = password.toByteArray(Charset.forName("UTF-8"))
        val encryptPassword = RSA.encryptPublicKey(passBytes, key)
        val jsonObject = JSONObject()
        jsonObject.put("ssid", ssid)
        jsonObject.put("password", Util.encodeToBase64(encryptPassword))
        val response: LoginApiResult<JSONObject> = if (LoginStatusApi.getInstance().isSign) {
            LoginSignSdkApi.registerHaveLoginStatus(ssid, jsonObject.toString())
        } else {
            LoginSignSdkApi.registerNotLoginStatus(ssid, jsonObject.toString())
        }
        val data = response.data
        if (data != null) {
            getUserAndChangeSession(data)
        }
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            registerDialog.isProgressBarShow = false
            mLoginCallback?.onLoginSuccess()
        }
    } catch (e: YunException) {
        LogCore.e(TAG, "safeRegister exception :", e)
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            // The progress bar is hidden on both the success and failure paths.
            registerDialog.onError("" + e.message, "" + e.result)
            registerDialog.isProgressBarShow = false
        }
    }
}
