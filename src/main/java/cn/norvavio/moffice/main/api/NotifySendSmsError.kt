/*
 * Passes an SMS send exception to the callback, coded "UNKNOWN".
 */
package cn.norvavio.moffice.main.api

fun notifySendSmsError(
    callback: SmsOrVerifyResultCallback,
    e: Exception
) {
    callback.onError(e.message ?: "Unknown error", "UNKNOWN")
}
