package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The offline engine's side of the home note launch: the launch info and the auto-update setting. */
class UserSessionStore(@JvmField val application: Application) {
    /** What the offline engine's logout request runs; set by the app. */
    @JvmField
    var logoutAction: () -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    suspend fun requestLaunchInfo(): LaunchInfoResult =
        withContext(Dispatchers.IO, OfflineNoteLauncher(this, null, 0) as suspend CoroutineScope.() -> LaunchInfoResult)

    /** Whether the offline package may update itself again: the user's setting, on by default. */
    @Suppress("UNCHECKED_CAST")
    suspend fun waitAutoUpdateFinished(): Boolean =
        withContext(Dispatchers.IO, OfflineNoteLauncher(this, null, 1) as suspend CoroutineScope.() -> Boolean)

    /** Whether the offline engine has no ready note yet. */
    fun isReadyNoteMissing(): Boolean =
        NoteConfig.get("note_list.has_ready_note")?.optBoolean("value", false) != true

    /** Asks the engine every 500 ms, for up to 15 s, until a ready note is there; NotesTimeout otherwise. */
    suspend fun waitUntilNotesReady(): SyncOutcome {
        val deadline = System.currentTimeMillis() + 15_000L
        while (isReadyNoteMissing()) {
            if (System.currentTimeMillis() >= deadline) return NotesTimeout
            kotlinx.coroutines.delay(500L)
        }
        return ReadyEmpty
    }
}
