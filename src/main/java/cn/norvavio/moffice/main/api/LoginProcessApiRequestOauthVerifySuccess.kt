/*
 * Hands the new session id to a success callback unchanged.
 */
package cn.norvavio.moffice.main.api

internal fun callOauthVerifySuccess(onSuccess: (String) -> Unit, newSsid: String) {
    onSuccess(newSsid)
}
