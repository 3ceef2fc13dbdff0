/*
 * Shows the login callback's wait screen, or does nothing when no callback is set.
 */
package cn.norvavio.moffice.main.api

internal fun LoginProcessApiRequest.setAuthUserAndLoginFromWebWaitScreen() {
    mLoginCallback?.setWaitScreen(true)
}
