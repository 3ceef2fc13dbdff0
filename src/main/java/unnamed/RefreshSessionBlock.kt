package unnamed

import cn.norvavio.moffice.main.api.LoginSignSdkApi
import kotlinx.coroutines.CoroutineScope

/** Refreshes the login token; the result holds the failure if the SDK throws. */
class RefreshSessionBlock(val host: LoginSdkInitializer) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        runCatching { host.registry.j { LoginSignSdkApi.refreshToken() } }
}
