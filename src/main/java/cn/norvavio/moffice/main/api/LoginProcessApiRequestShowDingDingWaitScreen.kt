/*
 * Turns the login wait screen on; does nothing without a callback.
 */
package cn.norvavio.moffice.main.api

suspend fun LoginProcessApiRequest.showDingDingWaitScreen() {
    mLoginCallback?.setWaitScreen(true)
}
