/*
 * Reports an exception to the callback with code "UNKNOWN", then hides the login loading
 * indicator.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.result.ErrorHandler

suspend  fun handleSmsVerifyAndLoginException(resultCallback: SmsOrVerifyResultCallback, e: Exception,request: LoginProcessApiRequest) {
    resultCallback.onError(e.message ?: "Unknown error", "UNKNOWN")
    ErrorHandler.hideLoading(request.mLoginCallback)
}
