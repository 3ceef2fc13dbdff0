package unnamed

import cn.norvavio.moffice.main.api.LoginSdkApi
import cn.norvavio.moffice.main.core.LoginStatusApi
import kotlinx.coroutines.CoroutineScope

/** Fetches the signed-in user's profile (the SDK stores it too). */
class FetchAccountInfoBlock(val host: LoginSdkInitializer) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        runCatching { host.registry.j { LoginSdkApi.getUserInfo(LoginStatusApi.getInstance().getWpsSid()) } }
}
