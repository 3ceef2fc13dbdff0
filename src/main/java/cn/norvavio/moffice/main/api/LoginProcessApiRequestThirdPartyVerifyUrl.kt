/*
 * Fetches a third-party login URL for the given type, action, cb and ssid, then delivers it to
 * onSuccess on the Main dispatcher. A YunException is logged and becomes an onFail call on Main,
 * with the message and result as strings.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginProcessApiRequest.getThirdPartyVerifyUrl(
    type: String,
    action: String,
    cb: String,
    ssid: String,
    onSuccess: (String) -> Unit,
    onFail: (String, String) -> Unit,
) {
    try {
        val thirdPartyLoginUrl: String =
            LoginSdkApi.getThirdPartyLoginUrl(
                type,
                action,
                cb,
                ssid,
            )
        withContext(Dispatchers.Main) {
            onSuccess(thirdPartyLoginUrl)
        }
    } catch (e: YunException) {
        LogCore.e(
            TAG,
            "getThirdPartyVerifyUrl exception",
            e,
        )
        withContext(Dispatchers.Main) {
            // String concatenation turns a null message or result into the text "null", so onFail
            // never gets null.
            onFail(
                "" + e.message,
                "" + e.result,
            )
        }
    }
}
