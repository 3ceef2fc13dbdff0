/*
 * Reports an exception's message to the two-argument failure callback.
 */
package cn.norvavio.moffice.main.api

internal suspend fun LoginProcessApiRequest.twiceVerifyException(onFail: (String?, String?) -> Unit, e: Exception) {
    onFail.invoke("${e.message}", "${e.message}")
}
