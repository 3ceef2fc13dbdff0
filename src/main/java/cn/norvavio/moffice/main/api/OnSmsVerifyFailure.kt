/*
 * Closes the wait screen, then reports the exception's message and result as a login failure.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.yunkit.exception.YunException

suspend fun onSmsVerifyFailure(request: LoginProcessApiRequest,e: YunException) {
    request.mLoginCallback?.setWaitScreen(false)
    request.mLoginCallback?.onLoginFailed(e.message+"","" + e.result)
}
