/*
 * Passes the exception's message and result text to the failure lambda.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.yunkit.exception.YunException

fun notifyTwiceOauthFailure(onFail: (String, String) -> Unit, e: YunException) {
    // String concatenation turns a null message or result into the text "null".
    onFail(e.message + "", "" + e.result)
}
