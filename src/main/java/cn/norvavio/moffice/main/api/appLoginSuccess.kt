/*
 * Hides loading through ErrorHandler, then tells the callback that login succeeded.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.result.ErrorHandler

internal suspend fun LoginProcessApiRequest.appLoginSuccess() {
    ErrorHandler.hideLoading(mLoginCallback)
    mLoginCallback?.onLoginSuccess()
}
