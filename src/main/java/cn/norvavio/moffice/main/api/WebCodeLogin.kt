/*
 * Hides loading, then reports login success to any registered callback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.result.ErrorHandler

suspend fun LoginProcessApiRequest.webCodeLogin() {
    ErrorHandler.hideLoading(mLoginCallback)
    mLoginCallback?.onLoginSuccess()
}
