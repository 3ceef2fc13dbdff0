/*
 * Keeps the signed-in profile and the account list in two state flows for observers. applySnapshot
 * merges the snapshot's profiles with the SDK's switch-user list and writes only in-memory state.
 * updateCurrentUser re-marks which entry is current, persists through UserProfileNotifier and
 * starts avatar prefetches. logoutAll and reset put both flows back to an empty profile and an
 * empty list.
 */
package unnamed

import android.app.Application
import cn.norvavio.ainote.feature.account.profile.UserProfile
import cn.norvavio.moffice.main.api.LoginSignSdkApi
import cn.norvavio.yunkit.model.account.SwitchUsers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds in-memory account state.
 *
 * On each [applySnapshot], the "multi-account switch" list is refetched; if that fails, the
 * settings list degrades to the current account only.
 */
class AccountProfileStore(
    val application: Application,
    private val cookieSync: LoginCookieSync,
    val avatarPrefetcher: AvatarPrefetcher,
) {
    val currentProfile = MutableStateFlow(UserProfile())
    val currentProfileFlow = currentProfile.asStateFlow()

    private val profilesState = MutableStateFlow<List<UserProfile>>(emptyList())
    val profilesFlow = profilesState.asStateFlow()

    /**
     * Marks as current every entry whose userId matches. If none matches, fallbackProfile becomes
     * current instead. If both are missing, the current profile stays unchanged, though the
     * re-marked list is still saved.
     */
    fun updateCurrentUser(userId: String, fallbackProfile: UserProfile?) {
        val updatedProfiles = profilesState.value.map { profile ->
            profile.copy(isCurrent = profile.userId == userId)
        }
        profilesState.value = updatedProfiles
        UserProfileNotifier.saveProfiles(application, updatedProfiles)
        avatarPrefetcher.prefetchAll(updatedProfiles)
        val activeProfile = updatedProfiles.firstOrNull { it.isCurrent }
            ?: fallbackProfile?.copy(isCurrent = true)
        if (activeProfile != null) {
            currentProfile.value = activeProfile
            UserProfileNotifier.saveCurrentProfile(application, activeProfile)
            avatarPrefetcher.prefetch(activeProfile.userId, activeProfile.avatarUrl)
        }
    }

    fun applySnapshot(snapshot: AccountSnapshot) {
        val emptyUsers = emptyList<SwitchUsers.User>()
        val fallbackCurrentUser = snapshot.current
        val allUsersResult = runCatching {
            // Cookies are readied first, inside runCatching, so a throw here counts as a fetch
            // failure just like a bad response.
            cookieSync.ensureReady(cookieSync.webContext.toSessionInfo())
            val switchUsers = LoginSignSdkApi.getSwitchUsers()
            // A null response, or any result other than "ok", throws IllegalStateException with
            // the server message or a fixed fallback text.
            check(switchUsers != null && switchUsers.result == "ok") {
                switchUsers?.message ?: "\u83b7\u53d6\u591a\u8d26\u53f7\u5207\u6362\u5217\u8868\u5931\u8d25"
            }
            // A successful response without user data gives an empty list rather than a failure.
            // builtProfiles then comes out empty and the previous list is kept.
            switchUsers.data?.users ?: emptyUsers
        }

        val failure = allUsersResult.exceptionOrNull()
        if (failure != null) {
            Logger3.warn(
                "SettingsAccountState",
                "[applySnapshot] getSwitchUsers failed",
                failure,
            )
        }

        val existingProfilesByUserId = snapshot.profiles.associateBy { it.userId }
        val switchUsers = allUsersResult.getOrDefault(emptyUsers)

        // On failure only the snapshot profile matching the current user survives, provided its id
        // is non-empty. For example, profiles A and B with current B give [B].
        val builtProfiles = if (allUsersResult.isFailure) {
            snapshot.profiles
                .filter { it.userId == fallbackCurrentUser.userId }
                .filter { it.userId.isNotEmpty() }
        } else {
            switchUsers.mapNotNull { switchUser ->
                val userId = switchUser.userid.orEmpty()
                if (userId.isEmpty()) {
                    null
                } else {
                    val existing = existingProfilesByUserId[userId]
                    val companyAccount = switchUser.isCompanyAccount
                    // Stored nickname and avatar win unless they are empty, and the company name
                    // falls back only when it is null. The company flag is true if either source
                    // sets it. Current means the id matches the snapshot's current user or the
                    // server marks it current.
                    UserProfile(
                        existing?.nickname.orEmpty().ifEmpty {
                            switchUser.nickname.orEmpty()
                        },
                        existing?.avatarUrl.orEmpty().ifEmpty {
                            switchUser.avatarUrl.orEmpty()
                        },
                        userId,
                        existing?.companyName ?: switchUser.companyName,
                        existing?.isCompanyAccount ?: false || companyAccount,
                        userId == fallbackCurrentUser.userId || switchUser.isCurrent,
                        true,
                    )
                }
            }
        }
        // The current profile always comes from the snapshot, even if the fetched list marks
        // another user current.
        currentProfile.value = fallbackCurrentUser
        if (builtProfiles.isNotEmpty()) {
            profilesState.value = builtProfiles
        }
    }

    /**
     * Unlike profilesFlow, this exposes the mutable flow itself, so callers can write to it.
     */
    val profiles get() = profilesState

    /** The avatar to show: the cached local file when there is one, else the URL. */
    fun resolveAvatarModel(userId: String, url: String): Any = avatarPrefetcher.getCachedFile(userId, url) ?: url

    /** Drops every account: the SDK logs them all out and the stored profiles are cleared. */
    fun logoutAll() {
        // The SDK logs out first, then memory is cleared, then the persisted list and profile are
        // overwritten with empty values.
        LoginSignSdkApi.logoutAllLoginUser()
        reset()
        UserProfileNotifier.saveProfiles(application, emptyList())
        UserProfileNotifier.saveCurrentProfile(application, UserProfile())
    }

    /**
     * Clears memory only; persisted profiles are left as they are.
     */
    fun reset() {
        currentProfile.value = UserProfile()
        profilesState.value = emptyList()
    }
}
