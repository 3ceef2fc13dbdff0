/*
 * Sends the verification SMS and then submits the code for phone binding, branching on whether the
 * target is a PhoneSsidTarget or a PostLoginSession. Both functions prefix the phone with 86 and
 * run their work inside runCatching, so failures are logged instead of propagating. Every
 * view-model update afterwards runs on Dispatchers.Main.
 */
package unnamed

import cn.norvavio.moffice.main.api.LoginSdkApi
import cn.norvavio.moffice.main.core.LoginStatusApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rebindPhoneAfterVerify(
    target: PhoneBindTarget,
    request: RebindRequest,
    viewModel: VerifyViewModel
) {
    runCatching {
        when (target) {
            is PhoneSsidTarget -> {
                // The id returned by verification is logged and only then passed to relateSsid, so
                // relating happens only after a successful verify.
                val related = viewModel.repository.verifyPhoneSsid(
                    originSsid = target.ssid,
                    phoneWithArea = "86${request.phone}",
                    verifyCode = request.verifyCode
                )
                BridgeLogger.info(
                    "RegisterBindPhoneVM",
                    "注册前绑定手机号已关联: origin=${LogFormat.describe(target.ssid)}, related=${LogFormat.describe(related)}"
                )
                viewModel.repository.relateSsid(related)
            }

            is PostLoginSession -> {
                // The post-login path binds with the session's wpsSid and returns nothing to
                // relate.
                viewModel.repository.bindPhoneAfterLogin(
                    wpsSid = target.wpsSid,
                    phoneWithArea = "86${request.phone}",
                    verifyCode = request.verifyCode
                )
            }
        }
    }.onSuccess {
        // Success only calls loadHasPhone. The failure branch is the one that clears
        // registerInProgress.
        withContext(Dispatchers.Main) { viewModel.loadHasPhone() }
    }.onFailure {
        BridgeLogger.error("RegisterBindPhoneVM", "注册前绑定手机号失败", it)
        withContext(Dispatchers.Main) {
            // errorText takes the exception message, which may be null.
            viewModel.update { state -> state.copy(registerInProgress = false, errorText = it.message) }
        }
    }
}

suspend fun sendRegisterBindSms(
    target: PhoneBindTarget,
    request: RebindRequest,
    viewModel: VerifyViewModel
) {
    runCatching {
        when (target) {
            is PhoneSsidTarget -> LoginSdkApi.companion.smsBySsid(
                "86${request.phone}",
                "verify",
                target.ssid,
                "",
                "android-wps-registerphone"
            )
            is PostLoginSession -> {
                // An empty wpsSid fails before any SMS request is made, so it ends in the
                // onFailure branch.
                if (isEmptyText(target.wpsSid)) {
                    throw IllegalArgumentException("wpsSid is empty")
                }
                // This request authenticates with the current auth cookies instead of an ssid.
                LoginSdkApi.companion.sendSms(
                    "86${request.phone}",
                    "verify",
                    "",
                    LoginStatusApi.getInstance().authCookies,
                    "android-wps-bindphone"
                )
            }
        }
    }.onSuccess {
        withContext(Dispatchers.Main) {
            viewModel.update { state -> state.copy(registerInProgress = false) }
        }
    }.onFailure {
        // registerInProgress is cleared on both outcomes, and only a failure is logged.
        BridgeLogger.error("RegisterBindPhoneVM", "发送注册绑定短信失败", it)
        withContext(Dispatchers.Main) {
            viewModel.update { state -> state.copy(registerInProgress = false) }
        }
    }
}
