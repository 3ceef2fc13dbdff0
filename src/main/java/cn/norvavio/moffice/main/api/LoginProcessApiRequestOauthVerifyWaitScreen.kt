/*
 * Shows the wait screen for OAuth verification, if a login callback is set.
 */
package cn.norvavio.moffice.main.api

internal fun LoginProcessApiRequest.setOauthVerifyWaitScreen() {
    mLoginCallback?.setWaitScreen(true)
}
