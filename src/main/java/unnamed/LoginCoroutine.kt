/*
 * Runs a login action and reports failures to the view model on the Main dispatcher, passing along
 * the mode it was built with. A YunException is logged with its code and result, then goes to
 * onYunException; any other Exception goes to onLoginError. A successful login reports nothing
 * here. It can also be used as a suspend function taking a CoroutineScope.
 */
package unnamed

import cn.norvavio.yunkit.exception.YunException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginCoroutine(
    private val loginSource: LoginAction,
    private val callback: NativeLoginViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(loginSource: LoginAction, callback: NativeLoginViewModel, mode: Int, completion: Continuation<*>?) :
        this(loginSource, callback, mode)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            loginSource.performLogin()
        } catch (e: YunException) {
            BridgeLogger.logError(
                "NativeLoginViewModel",
                "YunException: code=${e.code}, result=${e.result}, msg=${e.message}"
            )
            withContext(Dispatchers.Main) {
                callback.onYunException(e, mode)
            }
        } catch (e: Exception) {
            BridgeLogger.logError("NativeLoginViewModel", "login error", e)
            withContext(Dispatchers.Main) {
                callback.onLoginError(mode)
            }
        }
    }
}
