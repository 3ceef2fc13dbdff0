/*
 * Reports a failed login result to the callback with its message and code, then hides the loading
 * indicator.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.result.ErrorHandler
import cn.norvavio.moffice.main.result.LoginResult

suspend fun handleSmsVerifyAndLoginError(resultCallback: SmsOrVerifyResultCallback, result: LoginResult<String>,request: LoginProcessApiRequest) {
    // The cast throws unless the result is a LoginResult.Error.
    resultCallback.onError((result as LoginResult.Error).errorMsg, result.errorCode)
    ErrorHandler.hideLoading(request.mLoginCallback)
}
