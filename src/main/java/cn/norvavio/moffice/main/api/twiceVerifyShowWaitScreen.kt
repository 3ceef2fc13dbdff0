/*
 * Turns on the login callback's wait screen during second verification.
 */
package cn.norvavio.moffice.main.api

internal suspend fun LoginProcessApiRequest.twiceVerifyShowWaitScreen() {
    mLoginCallback?.setWaitScreen(true)
}
