/*
 * Closes the wait screen, then reports login success to the callback.
 */
package cn.norvavio.moffice.main.api

suspend  fun onSmsVerifySuccess(
    request: LoginProcessApiRequest
) {
    request.mLoginCallback?.setWaitScreen(false)
    request.mLoginCallback?.onLoginSuccess()
}
