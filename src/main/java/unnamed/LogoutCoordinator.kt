/*
 * Runs the log-out of the current account. It refuses when offline and asks the user to confirm.
 * It then reads the current user id on the IO dispatcher and asks the account switcher to log that
 * user out. handleLogoutResult turns each LogoutResult into exactly one event on callback.events.
 * It changes the local profiles only when the log-out moved to another account or ended every
 * account.
 */
package unnamed

import cn.norvavio.ainote.R
import android.app.Application
import cn.norvavio.ainote.feature.account.profile.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutCoordinator(
    val application: Application,
    val accountRepository: AccountProfileStore,
    val callback: LogoutCallback,
    val navigator: AccountSwitcher,
    val networkMonitor: SdkConfig,
    val profileStore: AuthLocalCleaner,
    val analytics: TaskDispatcher,
    val sdkSession: SdkSession,
    val coroutineScope: CloudSpaceCoroutines,
) {

    fun startLogout() {
        // When offline, the dialog is never shown, and the failure event carries the localized
        // offline message.
        if (!networkMonitor.isOnline()) {
            val msg = application.getString(R.string.logout_offline)
            callback.events.send(LogoutFailedEvent(msg))
            return
        }
        // The log-out goes ahead only when requestDialog returns true; otherwise it ends here with
        // no event sent.
        if (!callback.requestDialog(
                ModalRequest(
                    messageRes = R.string.logout_confirm_message,
                    buttonStyle = ButtonPosition.FullScreen,
                )
            )
        ) {
            return
        }
        // The account calls are blocking HTTP requests: they run on IO, off the main thread.
        // They run as one of the login SDK's tasks, one at a time with the profile refresh (MultiStateCoroutine 14):
        // a refresh under way ends before the account is read, and none applies its result amid the log-out.
        coroutineScope.launch(Dispatchers.IO) {
            navigator.loginManager.registry.j {
                // The id is read in the same task as the log-out, so handleLogoutResult compares
                // the result against the id that was passed to logoutCurrentAccount.
                val currentUserId = navigator.currentUserId()
                handleLogoutResult(this@LogoutCoordinator, currentUserId, navigator.logoutCurrentAccount(currentUserId))
            }
        }
    }

    companion object {
        /**
         * 处理注销结果。
         */
        @JvmStatic
        fun handleLogoutResult(self: LogoutCoordinator, userId: String, result: LogoutResult) {
            val accountRepository = self.accountRepository
            val application = self.application
            val callback = self.callback
            when (result) {
                is NoNextAccount -> {
                    // The result carries the SDK's user id, which is logged masked next to the
                    // UI's. No profile is removed; session info is refreshed and the
                    // account-changed message is sent.
                    BridgeLogger.warn(
                        "SettingsLogout",
                        "[logoutCurrentAccount] SDK current 与 UI current 不一致, sdk=${TextUtil.mask(6, result.sdkUserId)} ui=${TextUtil.mask(6, userId)}, 跳过 logout 并刷新"
                    )
                    self.sdkSession.refreshUserInfo()
                    val msg = application.getString(R.string.logout_account_changed)
                    callback.events.send(LogoutFailedEvent(msg))
                    return
                }
                is LogoutFailed -> {
                    BridgeLogger.error("SettingsLogout", "[logoutCurrentAccount] failed", result.error)
                    val msg = application.getString(R.string.logout_failed)
                    callback.events.send(LogoutFailedEvent(msg))
                    return
                }
                NoMoreAccounts -> {
                    BridgeLogger.info("SettingsLogout", "[logoutCurrentAccount] no next account, fall back to full logout")
                    // With no account left, everything is logged out through the repository, and
                    // LogoutDone is sent instead of a switch.
                    accountRepository.logoutAll()
                    callback.events.send(LogoutDone)
                    return
                }
                is SwitchedAccountState -> {
                    val nextUserId = result.nextUserId
                    val snapshot = result.snapshot
                    // A snapshot from the switch replaces the local state as a whole; without one,
                    // the list is rebuilt here.
                    if (snapshot != null) {
                        accountRepository.applySnapshot(snapshot)
                    } else {
                        val avatarPrefetcher = accountRepository.avatarPrefetcher
                        val app = accountRepository.application
                        val profiles = accountRepository.profiles
                        // Drops the logged-out user and marks only nextUserId as current. From A
                        // (current), B, C, with userId A and nextUserId B, the list becomes B
                        // (current), C.
                        val updatedList = profiles.value
                            .filter { it.userId != userId }
                            .map { it.copy(isCurrent = it.userId == nextUserId) }
                        profiles.value = updatedList
                        ProfileStorage.saveProfiles(app, updatedList)
                        avatarPrefetcher.prefetchAll(updatedList)
                        // If nextUserId is not in the list but is not empty, a bare profile with
                        // only that id becomes current. If it is empty too, the current profile is
                        // left as it was.
                        val nextCurrent = updatedList.firstOrNull { it.isCurrent }
                            ?: nextUserId.takeIf { it.isNotEmpty() }?.let {
                                UserProfile(userId = it, isCurrent = true)
                            }
                        if (nextCurrent != null) {
                            accountRepository.currentProfile.value = nextCurrent
                            ProfileStorage.saveCurrent(app, nextCurrent)
                            avatarPrefetcher.prefetch(nextCurrent.userId, nextCurrent.avatarUrl)
                        }
                    }
                    BridgeLogger.info(
                        "SettingsLogout",
                        "[logoutCurrentAccount] switched " + TextUtil.mask(6, userId) + " → " + TextUtil.mask(6, nextUserId)
                    )
                    callback.events.send(SwitchedDone)
                    return
                }
            }
        }
    }
}
