/*
 * Forwards a YunException's message and result, both as strings, to the failure callback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.yunkit.exception.YunException

internal suspend fun LoginProcessApiRequest.twiceVerifyFail(onFail: (String?, String?) -> Unit, e: YunException) {
    onFail.invoke("${e.message}", "${e.result}")
}
