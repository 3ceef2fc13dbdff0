/*
 * Launches the home note after login and returns a StartupResult: redirect when cloud space is
 * full, note-ready with launch info, or an error. launchNote checks cloud space, disables
 * auto-update, waits for the ready-note sync if one is missing, fetches launch info with retries,
 * restores auto-update and builds the result. launchWithFallback runs launchNote under a time
 * limit and, on timeout, retries through a shorter path that skips the sync and the auto-update
 * toggle. Each stage reports its startup step (S4, S5, S7) to StartupLogger before it finishes.
 */
package unnamed

import android.app.Application
import cn.norvavio.ainote.R
import cn.norvavio.longofflinejni.LongOfflineWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class HomeNoteLauncher(
    val application: Application,
    val repository: UserSessionStore,
    val cloudSpaceChecker: CloudSpaceChecker
) {
    /**
     * Non-null only when the cloud space is full. A failed check is logged as degraded and the
     * launch goes on. When local data exists the checker is never called.
     */
    suspend fun checkCloudSpaceAccess(hasLocalData: Boolean): StartupResult.CloudSpaceFullRedirect? {
        if (hasLocalData) {
            BridgeLogger.logInfo("HomeNoteLaunch", "skip cloud space check, ready note present")
            StartupLogger.logStartupStep("S4")
            StartupLogger.logStartupEvent("S4", "skipped", "LOCAL_DATA_PRESENT")
            return null
        }
        StartupLogger.logStartupStep("S4")
        return when (val result = cloudSpaceChecker.checkAccess()) {
            is CloudSpaceFull -> {
                BridgeLogger.logInfo("HomeNoteLaunch", "cloud space full before note launch, redirectUrl=${result.redirectUrl}")
                BridgeLogger.recordStartupStageSafely(
                    "cloud_space_full",
                    StageRequest(
                        parentStage = "S4",
                        action = "cloud_space_full_ready",
                        cause = "CLOUD_SPACE_FULL"
                    )
                )
                // Callers return this at once, so a full cloud space stops the launch before any
                // sync, fetch or auto-update change.
                StartupResult.CloudSpaceFullRedirect(result.redirectUrl)
            }

            is AccessCheckAllowed -> {
                StartupLogger.logStartupEvent("S4", "success", null)
                null
            }

            is AccessCheckFailed -> {
                StartupLogger.logStartupEvent("S4", "degraded", "CLOUD_ACCESS_CHECK_FAILED")
                null
            }
        }
    }

    /** Told the steps the user waits on (the ready-note sync) during launchWithFallback. */
    var stateListener: LoginStateListener = LoginStateListener { }

    /** launchNote, unless it takes longer than 30 s: then launchNoteFallback. */
    suspend fun launchWithFallback(route: StartupRoute?, hasLocalData: Boolean): StartupResult =
        withTimeoutOrNull(30_000L) { launchNote(route, stateListener, hasLocalData) }
            ?: launchNoteFallback(route, hasLocalData)

    // Fallback after a launch timeout: skips the ready-note sync and the auto-update toggle.
    suspend fun launchNoteFallback(route: StartupRoute?, hasLocalData: Boolean): StartupResult {
        // The check runs again from the start, so a full cloud space still wins over launching.
        val cloudSpaceFull = checkCloudSpaceAccess(hasLocalData)
        if (cloudSpaceFull != null) {
            return cloudSpaceFull
        }
        val launchInfo = fetchLaunchInfo()
        if (launchInfo != null) {
            BridgeLogger.logDebug("HomeNoteLaunch", "[Timeout] Fallback successful")
            return buildLaunchResult(launchInfo, route)
        }
        BridgeLogger.logWarning("HomeNoteLaunch", "[Timeout] Fallback failed")
        return StartupResult.Error(
            StartupErrorInfo(
                message = application.getString(R.string.error_note_launch_timeout),
                phase = InitPhase.NOTE_INIT
            )
        )
    }

    /**
     * Calls requestLaunchInfo on IO up to 3 times and returns the first success. Failures wait 2 s
     * between tries, so the added delay is at most 4 s. Returns null once all three fail.
     */
    suspend fun fetchLaunchInfo(): NoteLaunchInfo? {
        StartupLogger.logStartupStep("S7")
        repeat(3) { attempt ->
            when (val result = withContext(Dispatchers.IO) { repository.requestLaunchInfo() }) {
                is LaunchInfoSuccess -> {
                    BridgeLogger.logDebug("HomeNoteLaunch", "Got launch info on attempt ${attempt + 1}")
                    return result.info
                }
                is LaunchInfoFailure -> {
                    BridgeLogger.logError("HomeNoteLaunch", "Attempt ${attempt + 1}/3 failed: ${result.reason}")
                    // attempt runs 0, 1, 2, so there is no delay after the last failure.
                    if (attempt < 2) {
                        delay(2000L)
                    }
                }
            }
        }

        BridgeLogger.logWarning("HomeNoteLaunch", "Failed to get launch info after 3 attempts")
        StartupLogger.logStartupFailure(
            operation = "S7",
            errorType = "GET_NOTE_LAUNCH_INFO_FAILED",
            error = Exception("launch info retries exhausted")
        )
        return null
    }

    fun buildLaunchResult(
        launchInfo: NoteLaunchInfo?,
        route: StartupRoute?
    ): StartupResult {
        // Reached from launchNote when fetchLaunchInfo used up its retries. The null becomes an
        // error result rather than an exception.
        if (launchInfo == null) {
            BridgeLogger.logWarning("HomeNoteLaunch", "Note launch info not available")
            return StartupResult.Error(
                StartupErrorInfo(
                    message = application.getString(R.string.login_error_note_launch_info_missing),
                    phase = InitPhase.NOTE_INIT
                )
            )
        }

        // NEW_NOTE sets page=home and newFile=true on the URL, NEW_RECORDING page=home and
        // newRecording=true (the page opens its recorder). A blank or unparseable URL is
        // passed through unchanged.
        val adjustedLaunchInfo = if (route == StartupRoute.NEW_NOTE || route == StartupRoute.NEW_RECORDING) {
            val originalUrl = launchInfo.url
            val modifiedUrl = if (originalUrl.isBlank()) {
                originalUrl
            } else {
                // The parser or build may throw IllegalArgumentException. That is caught and gives
                // null, which leads to the original URL.
                val builder = try {
                    UrlParser().apply { parse(null, originalUrl) }.build()
                } catch (e: IllegalArgumentException) {
                    null
                }
                builder?.newBuilder()
                    ?.setQuery("page", "home")
                    ?.setQuery(if (route == StartupRoute.NEW_NOTE) "newFile" else "newRecording", "true")
                    ?.build()
                    ?.href
                    ?: originalUrl
            }
            BridgeLogger.logDebug("HomeNoteLaunch", "Shortcut $route: URL modified to $modifiedUrl")
            // Only url changes; the other fields of launchInfo are copied as they are.
            launchInfo.copy(url = modifiedUrl)
        } else {
            launchInfo
        }

        return StartupResult.NoteLaunchReady(adjustedLaunchInfo)
    }

    suspend fun launchNote(
        route: StartupRoute?,
        loginStateListener: LoginStateListener,
        hasLocalData: Boolean
    ): StartupResult {
        // Checked before auto-update is touched, so a redirect leaves its state unchanged.
        val cloudSpaceFull = checkCloudSpaceAccess(hasLocalData)
        if (cloudSpaceFull != null) {
            return cloudSpaceFull
        }
        // Auto-update stays disabled while the ready-note wait and the launch-info fetch run.
        LongOfflineWrapper.setAutoUpdateDisabled(true)
        val launchInfo = try {
            ensureReadyNote(loginStateListener)
            // A null result here is not an exception. It passes on to buildLaunchResult, which
            // returns an Error.
            fetchLaunchInfo()
        } catch (e: Throwable) {
            // Cut short (the 30 s timeout or a failure): auto-update goes back to the user's setting.
            withContext(NonCancellable) { LongOfflineWrapper.setAutoUpdateDisabled(!repository.waitAutoUpdateFinished()) }
            throw e
        }
        // If waitAutoUpdateFinished returns true, auto-update is re-enabled. If it returns false,
        // auto-update stays disabled.
        val autoUpdateOk = withContext(Dispatchers.IO) { repository.waitAutoUpdateFinished() }
        LongOfflineWrapper.setAutoUpdateDisabled(!autoUpdateOk)
        return buildLaunchResult(launchInfo, route)
    }

    /**
     * Blocks only when the repository reports no ready note. It tells the listener SYNCING_NOTES
     * before waiting. A sync timeout does not fail the launch: it is logged and the launch
     * continues.
     */
    suspend fun ensureReadyNote(loginStateListener: LoginStateListener) {
        StartupLogger.logStartupStep("S5")
        val started = withContext(Dispatchers.IO) { repository.isReadyNoteMissing() }
        val timedOut = if (started) {
            BridgeLogger.logDebug("HomeNoteLaunch", "No ready note yet, blocking UI for sync...")
            loginStateListener.onStateChanged(LoginStep.SYNCING_NOTES)
            val outcome = withContext(Dispatchers.IO) { repository.waitUntilNotesReady() }
            // Any outcome other than NotesTimeout counts as a finished sync.
            outcome is NotesTimeout
        } else {
            false
        }
        if (timedOut) {
            StartupLogger.logStartupEvent("S5", "timeout", "READY_NOTE_TIMEOUT_BYPASS")
        } else if (!started) {
            StartupLogger.logStartupEvent("S5", "skipped", "READY_NOTE_EXISTS")
        } else {
            StartupLogger.logStartupEvent("S5", "success", null)
        }
    }
}
