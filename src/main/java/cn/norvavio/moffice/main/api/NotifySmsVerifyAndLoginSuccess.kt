/*
 * Tells the callback that SMS verification and login succeeded.
 */
package cn.norvavio.moffice.main.api

fun notifySmsVerifyAndLoginSuccess(resultCallback: SmsOrVerifyResultCallback) {
    resultCallback.onSuccess()
}
