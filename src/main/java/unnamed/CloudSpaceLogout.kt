package unnamed

import android.widget.Toast
import cn.norvavio.ainote.R
import cn.norvavio.ainote.navigation.Login
import cn.norvavio.ainote.ui.AppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The cloud-space-full page's log-out (CloudSpaceLogoutHelper) and what it works with.

/** Whose account something is: a user id, blank for none. */
fun interface CurrentUserProvider {
    fun currentUserId(): String
}

/** Whether the cloud space's log-out applies. */
fun interface CloudSpaceConfig {
    fun isEnabled(): Boolean
}

/** What the login SDK's log-out came to. */
sealed class LogoutOutcome

class LogoutSuccess : LogoutOutcome()

/** Another account (userId) is current; nothing was logged out. */
class AccountSwitched(val userId: String) : LogoutOutcome()

object LogoutCanceled : LogoutOutcome()

class LogoutError(val error: Throwable) : LogoutOutcome()

/** The cloud-space log-out's result. */
sealed class CloudLogoutResult

object CloudLogoutSucceeded : CloudLogoutResult()

object CloudLogoutDisabled : CloudLogoutResult()

object CloudLogoutSkipped : CloudLogoutResult()

object CloudLogoutCanceled : CloudLogoutResult()

object CloudLogoutFailed : CloudLogoutResult()

/**
 * Logs the signed-in account out through the login SDK's sign-out (LoginSdkTask 23 under the SDK's
 * lock, off the main thread) and then wipes the local account data; userIdProvider tells whose
 * account the SDK holds as current.
 */
class LogoutClient(val userIdProvider: Any, private val sdk: LoginSdkInitializer, private val cleaner: AuthLocalCleaner) {
    suspend fun requestLogout(): LogoutOutcome = withContext(Dispatchers.IO) {
        val error = ResultUnwrapper.exceptionOrNull((sdk.registry.j(LoginSdkTask(23)) as ResultUnwrapper).value)
        if (error == null) {
            cleaner.clearAll()
            LogoutSuccess()
        } else {
            LogoutError(error)
        }
    }
}

/**
 * The page's "Log out": the account the access check ran for (the session cookie's uid) is logged
 * out while it is still the SDK's current one; then the app shows Login, the page popped. Any
 * other result leaves the page and says that logging out failed.
 */
fun logOutOfFullCloudSpace(activity: AppActivity, navigator: SettingsNavigator) {
    val graph = EntryPointResolver.resolve(AppComponentImpl::class.java, activity.application) as AppComponentImpl
    val cookies = graph.wpsCookieStoreProvider.get() as WpsCookieStore
    val helper = CloudSpaceLogoutHelper(
        CurrentUserProvider { WpsCookieStore.extractUid(cookies.toCookieHeader()) },
        CloudSpaceConfig { LoginSdkInitializer.isLoggedIn() },
        LogoutClient(CurrentUserProvider { LoginSdkInitializer.getUserId2() }, graph.loginSdkInitializerProvider.get() as LoginSdkInitializer,
            graph.authLocalCleanerProvider.get() as AuthLocalCleaner),
    )
    Notifier.scopeOf(activity).launch {
        if (helper.logout() == CloudLogoutSucceeded) {
            navigator.navigate(Login(false), DispatchFunction2(0))
        } else {
            Toast.makeText(activity, activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
