/*
 * Verifies an SMS code for a phone number and reports the outcome to the request's login callback.
 * The wait screen opens first, and each outcome path closes it. All callback work switches to
 * Dispatchers.Main.
 */
package cn.norvavio.moffice.main.api

import android.text.TextUtils
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun smsVerify(phone:String,smsCode: String,request: LoginProcessApiRequest){
    withContext(Dispatchers.Main) {
        showWaitScreen(request)
    }
    try {
        // A non-empty return from LoginSdkApi.smsVerify counts as success; the current wpsSid is
        // sent with the phone and code.
        if (!TextUtils.isEmpty(LoginSdkApi.smsVerify("",phone, smsCode,LoginStatusApi.getInstance().wpsSid)) ){
            withContext(Dispatchers.Main) {
                onSmsVerifySuccess(request)
            }
        }
        else {
            // An answer without an ssid is a failure too, so the wait screen closes.
            withContext(Dispatchers.Main) {
                onSmsVerifyFailure(request, YunException("SSID is empty").apply { result = "SSID_EMPTY" })
            }
        }
    }
    catch (e: YunException){
        LogCore.e(request.TAG, "smsVerify exception", e)
        withContext(Dispatchers.Main) {
            onSmsVerifyFailure(request, e)
        }
    }
}
