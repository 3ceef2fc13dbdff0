package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The offline engine's side of the home note launch: the launch info and the auto-update setting. */
class UserSessionStore(@JvmField val application: Application) {
    @Suppress("UNCHECKED_CAST")
    suspend fun requestLaunchInfo(): LaunchInfoResult =
        withContext(Dispatchers.IO, OfflineNoteLauncher(this, null, 0) as suspend CoroutineScope.() -> LaunchInfoResult)

    /** Whether the offline package may update itself again: the user's setting, on by default. */
    @Suppress("UNCHECKED_CAST")
    suspend fun waitAutoUpdateFinished(): Boolean =
        withContext(Dispatchers.IO, OfflineNoteLauncher(this, null, 1) as suspend CoroutineScope.() -> Boolean)
}
