package unnamed

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.norvavio.ainote.ui.AppActivity
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * What the home page hears from outside the page while it shows: the recording notification's stop
 * (AppSignals.stopRequest) and tap (AppSignals.expandRecording) and a float bar that can't be shown
 * (AppSignals.floatBarError), sent on to the page as its recorder events (NativeEventSender kinds 1, 2
 * and 3), the update badge appearing or going (the settings badge, kind 0), and the home view model's
 * events, each a step of the view model that is run here (MultiStepTask 14 restarts the app).
 */
suspend fun collectHomeSignals(viewModel: HomeViewModel, webView: WebView) = coroutineScope {
    val target = mutableStateOf<Any?>(webView)
    launch { AppSignals.stopRequest.collect(NativeEventSender(target, 1)) }
    launch { AppSignals.expandRecording.collect(NativeEventSender(target, 2)) }
    val updates = (EntryPointResolver.resolve(AppComponentImpl::class.java, webView.context.applicationContext) as AppComponentImpl).updateRepositoryProvider.get() as UpdateRepository
    launch { updates.readOnlyState.map { (it as UpdateState).showBadge }.distinctUntilChanged().drop(1).collect(NativeEventSender(target, 0)) }
    launch { AppSignals.floatBarError.collect(NativeEventSender(target, 3)) }
    viewModel.eventChannel.collect { (it as Function0<*>).invoke() }
}

/** The shortcut route (a widget, tile or launcher shortcut's "Record" or "New note") the home view model holds, taken once (MultiStepTask 11). */
fun takeShortcutRoute(viewModel: HomeViewModel): StartupRoute? =
    MultiStepTask(0, viewModel, HomeViewModel::class.java, "takeShortcutRoute", "takeShortcutRoute()Lunnamed/StartupRoute;", 0, 0, 11).runStep() as StartupRoute?

/**
 * A shortcut tapped while Home shows: AppActivity.handleShortcut parks its route (StartupLogger.sharedSink), which the
 * view model read only when it was made; when the activity resumes the route is taken, and the page is loaded again
 * with the route's request (HomeNoteLauncher.buildLaunchResult), as a start from that shortcut loads it.
 */
suspend fun openShortcutRoutes(activity: AppActivity, launcher: HomeNoteLauncher, launchInfo: NoteLaunchInfo, webView: WebView) {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            val route = synchronized(StartupLogger.ENUM_PARSER) { StartupLogger.sharedSink.also { StartupLogger.sharedSink = null } }
            if (route != null) {
                (launcher.buildLaunchResult(launchInfo, route) as? StartupResult.NoteLaunchReady)?.let { webView.loadUrl(it.launchInfo.url) }
            }
        }
    }
    activity.lifecycle.addObserver(observer)
    try {
        awaitCancellation()
    } finally {
        activity.lifecycle.removeObserver(observer)
    }
}
