/*
 * Maps a Unit-typed LoginResult onto an SMS or verify callback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.result.LoginResult

/**
 * 根据 [result] 的成功/错误类型，通知回调结果：
 * - [LoginResult.Success]：调用 [SmsOrVerifyResultCallback.onSuccess]
 * - [LoginResult.Error]：调用 [SmsOrVerifyResultCallback.onError] 传入错误消息和错误码
 */
internal suspend fun notifySmsResult(
    result: LoginResult<Unit>,
    callback: SmsOrVerifyResultCallback
) {
    // A LoginResult that is neither Success nor Error falls to the else branch, and neither
    // callback method is called.
    when (result) {
        is LoginResult.Success -> callback.onSuccess()
        is LoginResult.Error -> callback.onError(result.errorMsg, result.errorCode)
        else -> Unit
    }
}
