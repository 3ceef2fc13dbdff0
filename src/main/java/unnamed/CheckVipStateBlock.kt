package unnamed

import cn.norvavio.moffice.main.api.LoginSdkApi
import cn.norvavio.moffice.main.core.LoginStatusApi
import kotlinx.coroutines.CoroutineScope

/** Reads the signed-in user's VIP info from the account service. */
class CheckVipStateBlock(val host: LoginSdkInitializer) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        runCatching { host.registry.j { LoginSdkApi.provideAccountQueryApi().getVipInfo(LoginStatusApi.getInstance().getUserId()) } }
}
