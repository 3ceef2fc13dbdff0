/*
 * Non-suspending helpers that either show the wait screen, or hide it and report a failed
 * one-login verification to mLoginCallback.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.yunkit.exception.YunException

internal fun LoginProcessApiRequest.oneLoginVerifyWaitScreen() {
    mLoginCallback?.setWaitScreen(true)
}

internal fun LoginProcessApiRequest.oneLoginVerifyFailed(e: YunException) {
    mLoginCallback?.setWaitScreen(false)
    mLoginCallback?.onLoginFailed(e.message.toString() + "", e.result.toString() + "")
}
