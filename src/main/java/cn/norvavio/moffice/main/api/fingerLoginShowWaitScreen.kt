/*
 * Turns on the login callback's wait screen during fingerprint login.
 */
package cn.norvavio.moffice.main.api

internal suspend fun LoginProcessApiRequest.fingerLoginShowWaitScreen() {
    mLoginCallback?.setWaitScreen(true)
}
