package unnamed

import cn.norvavio.moffice.main.core.LoginStatusApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the signed-in session from the login SDK. */
class SessionCreateTask(val helper: MultiRoleHelper, val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = LoginStatusApi.getInstance()
        return SessionHandle(api.getUserId() ?: "", api.getWpsSid() ?: "")
    }
}
