/*
 * Switches to the main dispatcher and drives the login UI callbacks from there. handleLoginError
 * hides the wait screen first and then routes a YunException by its result code. A second-verify
 * result goes to the twice-verify URL. A company-limit result opens the user-selection URL. Any
 * other result, and any other exception type, is reported through onLoginFailed. showLoading and
 * hideLoading only toggle the wait screen, and null callbacks are skipped.
 */
package cn.norvavio.moffice.main.result

import cn.norvavio.moffice.main.api.APIBridgeCallback
import cn.norvavio.moffice.main.api.LoginCallback
import cn.norvavio.moffice.main.constant.WPSQingLoginConstant
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * description: 错误处理委托类
 * 统一处理登录流程中的异常和错误场景
 */
object ErrorHandler {
    private const val TAG = "ErrorHandler"

    /**
     * 处理登录主流程异常
     * 
     * @param e 异常对象
     * @param callback 登录回调
     * @param apiBridgeCallback API桥接回调
     * @param ssid 服务会话ID（可选，用于二次验证等场景）
     * @param userId 用户ID（可选）
     */
    suspend fun handleLoginError(
        e: Exception,
        callback: LoginCallback?,
        apiBridgeCallback: APIBridgeCallback?,
        ssid: String? = null,
        userId: String? = null
    ): Unit? {
        LogCore.w(TAG, "[handleLoginError] exception=${e.javaClass.simpleName} msg=${e.message} ssid=$ssid userId=$userId")
        // withContext suspends the caller until the callbacks have run on the main thread, so the
        // caller resumes only after the UI update.
        return withContext(Dispatchers.Main) {
            // 主流程：统一关闭等待界面，并根据异常类型分流处理
            callback?.setWaitScreen(false)
            if (e is YunException) {
                when {
                    // This check runs before the company-limit test, so it decides the outcome
                    // when it matches.
                    e.result == "NeedSecondVerify" -> {
                        // The redirect needs both ids. If either is null, for example when ssid is
                        // set but userId is null, the error falls through to onLoginFailed with
                        // its own result code.
                        if (ssid != null && userId != null) {
                            LogCore.i(TAG, "[handleLoginError] need second verify, redirect to twice verify url ssid=$ssid userId=$userId")
                            apiBridgeCallback?.toTwiceVerifyUrl(ssid, userId)
                        } else {
                            LogCore.w(TAG, "[handleLoginError] need second verify but ssid or userId is null, fallback to onLoginFailed")
                            callback?.onLoginFailed(e.message ?: "", e.result)
                        }
                    }
                    WPSQingLoginConstant.isCompanyLimit(e.result) -> {
                        LogCore.i(TAG, "[handleLoginError] company limit, redirect to select login users result=${e.result}")
                        // ssid is passed on as it is and may be null here.
                        apiBridgeCallback?.openSelectLoginUsersUrl(ssid)
                    }
                    else -> {
                        LogCore.w(TAG, "[handleLoginError] login failed result=${e.result} msg=${e.message}")
                        callback?.onLoginFailed(e.message ?: "", e.result)
                    }
                }
            } else {
                LogCore.e(TAG, "[handleLoginError] unexpected exception", e)
                // With no server result code, the message also serves as the error code. A null
                // message yields "Unknown error" and "UNKNOWN".
                callback?.onLoginFailed(e.message ?: "Unknown error", e.message ?: "UNKNOWN")
            }
        }
    }
    
    /**
     * 显示等待界面
     * 
     * @param callback 登录回调
     */
    suspend fun showLoading(callback: LoginCallback?): Unit? {
        return withContext(Dispatchers.Main) {
            callback?.setWaitScreen(true)
        }
    }
    
    /**
     * 隐藏等待界面
     * 
     * @param callback 登录回调
     */
    suspend fun hideLoading(callback: LoginCallback?): Unit? {
        return withContext(Dispatchers.Main) {
            callback?.setWaitScreen(false)
        }
    }
}
