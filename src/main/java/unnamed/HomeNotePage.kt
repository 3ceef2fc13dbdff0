package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import cn.norvavio.ainote.core.offline.OfflineResourceManager
import cn.norvavio.ainote.core.offline.SubprojectTab
import cn.norvavio.ainote.navigation.CloudSpaceFull
import cn.norvavio.ainote.navigation.OnlineWebView
import cn.norvavio.ainote.navigation.Settings
import cn.norvavio.ainote.navigation.SettingsHybridPage
import cn.norvavio.ainote.ui.AppActivity
import cn.norvavio.longofflinejni.LongOfflineWrapper
import cn.norvavio.moffice.main.api.LoginSdkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference

/** The home note page: the WebView that shows it and the launch that loads the note into it. */
object HomeNotePage {
    /** The page event a stored share request is sent with (the page listens through event.addEventListener). */
    const val SHARE_IMPORT_EVENT = "event.note.shareImport.onRequest"

    /**
     * The chrome client's helpers: the activity, the file chooser and the page permission helper,
     * whose launchers hand their results back to them.
     */
    @JvmStatic
    fun chromeDispatch(activity: AppActivity): DispatchHolder {
        lateinit var manager: FileChooserManager
        val picked = HostContext.ResultCallback { code, data -> manager.onFilesSelected(pickedUris(code, data)) }
        activity.registerForResult(SINGLE_PICK, picked)
        activity.registerForResult(MULTIPLE_PICK, picked)
        activity.registerForResult(DOCUMENT_PICK, picked)
        activity.registerForResult(CAPTURE) { code, _ ->
            manager.onFilesSelected(if (code == Activity.RESULT_OK) manager.cameraUri?.let { arrayOf(it) } else null)
        }
        activity.registerForResult(CAMERA_PERMISSION) { code, _ -> if (code == Activity.RESULT_OK) manager.launchCamera() else manager.reset() }
        manager = FileChooserManager(activity, PickMediaLauncher(activity, SINGLE_PICK, false), ManagedActivityLauncher(activity, CAPTURE),
            PickMediaLauncher(activity, MULTIPLE_PICK, true), PermissionRequester(activity, CAMERA_PERMISSION),
            ManagedActivityLauncher(activity, DOCUMENT_PICK), AppSettingsAction(activity, 1), { _: Any? -> })
        val permissions = WebPermissionHelper(activity, PermissionPolicy(activity, PAGE_PERMISSION))
        activity.registerForResult(PAGE_PERMISSION) { _, data -> (permissions.permissionChecker.projects as PermissionResultHandler).invoke(grants(data)) }
        return DispatchHolder(activity, manager, permissions, 0)
    }

    /** A permission answer as the multiple-permissions launcher gives it: each permission asked -> granted. */
    private fun grants(data: Intent?): Map<String, Boolean> {
        val asked = data?.getStringArrayExtra(HostContext.EXTRA_PERMISSIONS) ?: return emptyMap()
        val results = data.getIntArrayExtra(HostContext.EXTRA_PERMISSION_GRANT_RESULTS) ?: return emptyMap()
        return asked.zip(results.asList()) { permission, result -> permission to (result == PackageManager.PERMISSION_GRANTED) }.toMap()
    }

    /** The files a picker returned: every item of the clip, else the data uri; null when cancelled. */
    @JvmStatic
    fun pickedUris(code: Int, data: Intent?): Array<Uri>? {
        if (code != Activity.RESULT_OK || data == null) return null
        val clip = data.clipData
        if (clip != null) return Array(clip.itemCount) { clip.getItemAt(it).uri }
        return data.data?.let { arrayOf(it) }
    }

    private const val SINGLE_PICK = 4101
    private const val MULTIPLE_PICK = 4102
    private const val DOCUMENT_PICK = 4103
    private const val CAPTURE = 4104
    private const val CAMERA_PERMISSION = 4105
    private const val PAGE_PERMISSION = 4106

    /**
     * Opens the home note: starts the offline engine for the signed-in user, installs the built-in
     * package when none is installed, gives the page the user and the engine the logout, runs the
     * launch and loads the note page it ends with (the view model's loading state then ReadyState).
     */
    @JvmStatic
    suspend fun open(activity: AppActivity, viewModel: HomeViewModel, webView: WebView): StartupResult {
        val app = activity.application
        CoroutineScope(currentCoroutineContext()).launch { collectHomeSignals(viewModel, webView) }
        viewModel.startupController.initializeSdk(activity)
        val component = EntryPointResolver.resolve(AppComponent::class.java, app) as AppComponentImpl
        val manager = component.offlineResourceManagerProvider.get() as OfflineResourceManager
        // The signed-in user's name and avatar, for the page and the account screens, fetched while the note loads
        // (the cached ones stay when offline).
        val preloader = userInfoPreloader(app)
        if (preloader.network.isOnline()) {
            CoroutineScope(currentCoroutineContext()).launch(Dispatchers.IO) { preloader.preloadUserInfo() }
        }
        OfflineResourceHolder(manager).load(null)
        withContext(Dispatchers.IO) { manager.reloadSubprojectTabs() }
        val store = UserSessionStore(app)
        store.logoutAction = { NavigationAction(activity.navController, 0).invoke() }
        LongOfflineWrapper.setLogoutCallback(MultiListenerAdapter(store))
        val session = component.wpsCookieStoreProvider.get() as WpsCookieStore
        WebViewBridge.userInfoCallback = UserInfoCallback(object : Lazy<JSONObject> {
            override val value get() = userInfo(app, session.toSessionInfo().userId)
            override fun isInitialized() = true
        }, BadgeState.of(component.updateRepositoryProvider.get() as UpdateRepository),
            lazy { { page: String -> activity.navController.navigate(settingsPage(manager, page)) } })
        WebViewBridge.onlineWebViewCallback = OnlineWebViewCallback { url -> activity.navController.navigate(OnlineWebView(url)) }
        WebViewBridge.recorderState = FloatBarCallback { params ->
            RecordingConstants.recorder().webViewRef = WeakReference(webView)
            RecordingLiveData.viewMode.value = TextHelper.parseMode(params.optString("mode"))
            val shown = RecordingConstants.getWindowController().show(app)
            RecordingLiveData.isShowing.value = shown
            // The reason the page also hears as floatBar.onError; FloatBarRunnable hands it to the reply.
            if (!shown) error("overlay_permission_denied")
        }
        val launcher = HomeNoteLauncher(app, store, component.cloudSpaceCheckerProvider.get() as CloudSpaceChecker)
        val result = viewModel.startupController.launchHome(launcher, takeShortcutRoute(viewModel), !store.isReadyNoteMissing())
        when (result) {
            is StartupResult.NoteLaunchReady -> {
                viewModel.loadingState.value = ReadyState.INSTANCE
                webView.loadUrl(result.launchInfo.url)
                CoroutineScope(currentCoroutineContext()).launch { deliverShares(app, webView) }
                CoroutineScope(currentCoroutineContext()).launch { openShortcutRoutes(activity, launcher, result.launchInfo, webView) }
            }
            is StartupResult.CloudSpaceFullRedirect -> activity.navController.navigate(CloudSpaceFull(result.redirectUrl))
            is StartupResult.Error -> BridgeLogger.warn("HomeNoteLaunch", result.error.message)
        }
        return result
    }

    /** What fetches the signed-in user's name and avatar from the account server. */
    @JvmStatic
    fun userInfoPreloader(app: Application): HomeUserInfoPreloader {
        val component = EntryPointResolver.resolve(AppComponent::class.java, app) as AppComponentImpl
        return HomeUserInfoPreloader(app, component.wpsCookieStoreProvider.get() as WpsCookieStore,
            component.sdkConfigProvider.get() as SdkConfig, AccountSecurityClient(LoginSdkApi.provideSecurityApi()), ProfileDefaultsProvider(),
            component.avatarLocalStoreProvider.get() as AvatarLocalStore)
    }

    /**
     * Hands the requests the share sheet stored on to the page, at each signal of ShareImportHandler:
     * oldest first, each dropped from the store once sent; one the page doesn't listen for yet waits.
     */
    suspend fun deliverShares(app: Application, webView: WebView) {
        val deliverer = ShareImportDeliverer(StorageDir.getPendingShareStore(app)) { System.currentTimeMillis() }
        ShareImportHandler.INSTANCE.requests.collect {
            while (true) {
                val request = withContext(Dispatchers.IO, MultiStateCoroutine(deliverer, null, 16)
                        as suspend CoroutineScope.() -> ShareImportRequest?) ?: break
                if (!WebViewBridge.dispatchEvent(webView, SHARE_IMPORT_EVENT, JSONObject(request.toJson()))) {
                    delay(500)
                    continue
                }
                withContext(Dispatchers.IO, SuspendTask2(deliverer, request, null, 13) as suspend CoroutineScope.() -> Any?)
            }
        }
    }

    /**
     * The signed-in user as the page reads it (user.getInfo), read at each call: the session's user id, with
     * the name and avatar of the stored profile while it is that user's (until the profile is fetched, none).
     */
    private fun userInfo(app: Application, userId: String): JSONObject {
        val profile = UserProfileNotifier.get(app).takeIf { it.userId == userId }
        return JSONObject().put("nickname", profile?.nickname.orEmpty()).put("avatar", profile?.avatarUrl.orEmpty()).put("userId", userId)
    }

    /** The settings page the page names (user.openSettings): a sub-project tab by its path, else Settings. */
    private fun settingsPage(manager: OfflineResourceManager, page: String): Any =
        (manager.tabsState.tertiary.value as List<*>).filterIsInstance<SubprojectTab>().firstOrNull { it.path == page }
            ?.let { SettingsHybridPage(it.path, it.title) } ?: Settings.INSTANCE
}
