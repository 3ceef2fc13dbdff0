/*
 * Passes a YunException's message and result, turned into strings, to a failure callback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.yunkit.exception.YunException

internal fun callOauthVerifyFailure(onFail: (String, String) -> Unit, e: YunException) {
    onFail("" + e.message, "" + e.result)
}
