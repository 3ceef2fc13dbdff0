/*
 * Turns on the wait screen through the request's optional login callback.
 */
package cn.norvavio.moffice.main.api

fun showWaitScreen(request: LoginProcessApiRequest) {
    request.mLoginCallback?.setWaitScreen(true)
}
