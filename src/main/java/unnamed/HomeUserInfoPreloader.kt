/*
 * Builds the signed-in user's home-screen profile from the stored session. It asks the account API
 * for every user in the session and picks the current one. It pushes all of them and the current
 * user to UserProfileNotifier, then loads the avatar as a data URL through remoteProfileSource.
 * profileDefaultsProvider fills in when no nickname came back. fetchUserInfoRemote reuses only the
 * avatar step for a profile that already exists.
 */
package unnamed

import android.content.Context
import cn.norvavio.ainote.feature.account.profile.UserProfile
import cn.norvavio.yunkit.model.account.AuthedUsersV1

/**
 * 首页用户信息预加载器
 *
 * 拉取当前账号的昵称与头像，推送到桥层，并把头像下载为 dataUrl。
 */
class HomeUserInfoPreloader(
    private val context: Context,
    private val sessionStore: SessionCookieStore,
    private val userProfileRepository: SdkConfig,
    private val accountApi: AccountSecurityClient,
    /** getSessionUsers 未取到昵称时的兜底资料来源。 */
    private val profileDefaultsProvider: AvatarUrlProvider,
    private val remoteProfileSource: AvatarLocalStore,
) {
    val network get() = userProfileRepository

    /**
     * 预加载用户信息。
     *
     * **策略**：getSessionUsers 获取 nickname+avatarUrl → 推送全部账号给桥层 →
     * 下载头像为 dataUrl。昵称为空时由 [profileDefaultsProvider] 兜底。
     *
     * 未获取到有效资料时返回 null。
     */
    suspend fun preloadUserInfo(): UserInfoCache? {
        val sessionInfo = sessionStore.toSessionInfo()
        val userId = sessionInfo.userId
        val sessionId = sessionInfo.sessionId
        val token = sessionInfo.token

        var nickname = ""
        var avatarUrl = ""

        // ── getSessionUsers（主路径）──
        if (sessionId.isNotEmpty()) {
            // Any exception from the call, the user lookup or saveSessionUsers is logged and
            // swallowed. Values assigned before the failure are kept, so a failure inside
            // saveSessionUsers still leaves nickname and avatarUrl set.
            runCatching {
                val response = accountApi.getLoginMineUsers(
                    sessionId = sessionId,
                    token = token,
                    fromScratch = true,
                )
                val users = response?.users.orEmpty()
                val currentUser =
                    users.firstOrNull { it.isCurrent } ?: users.firstOrNull { it.userid == userId }
                nickname = currentUser?.nickname.orEmpty()
                avatarUrl = currentUser?.avatarUrl.orEmpty()
                Logger3.info(
                    MODULE_TAG,
                    "[preloadUserInfo] getSessionUsers: nick=$nickname, avatar=${avatarUrl.truncate(50)}"
                )
                // 保存全部账号到桥层
                saveSessionUsers(users)
            }.onFailure { cause ->
                Logger3.error(MODULE_TAG, "[preloadUserInfo] getSessionUsers failed, trying getUserProfile", cause)
            }
        }

        // The provider's nickname replaces an empty one and may itself be empty. Its avatar only
        // fills an empty avatarUrl, so an avatar from the API is kept.
        if (nickname.isEmpty()) {
            val (fallbackNick, fallbackAvatar) = profileDefaultsProvider.get()
            nickname = fallbackNick
            if (avatarUrl.isEmpty()) avatarUrl = fallbackAvatar
        }

        val profile = UserInfoCache(
            userId = userId,
            nickname = nickname,
            avatarUrl = avatarUrl,
            null,
        )

        // A usable profile needs a non-empty userId plus a nickname or an avatar. For example,
        // userId "" with nickname "Tom" skips the push and returns null.
        if (profile.userId.isNotEmpty() && (profile.nickname.isNotEmpty() || profile.avatarUrl.isNotEmpty())) {
            // 主动推送当前用户资料到桥层
            UserProfileNotifier.notifyCurrentUser(context, UserProfile(
                nickname = profile.nickname,
                avatarUrl = profile.avatarUrl,
                userId = profile.userId,
                isCurrentHint = true,
                isCurrent = true,
            ))
            // The profile is still returned when the avatar is blank or loading yields null, just
            // with a null dataUrl.
            val dataUrl = if (!profile.avatarUrl.isNullOrBlank()) {
                remoteProfileSource.loadAvatar(
                    userId = profile.userId,
                    url = profile.avatarUrl,
                )
            } else null
            Logger3.info(
                MODULE_TAG,
                "[preloadUserInfo] cached: nick=${profile.nickname}, avatar=${profile.avatarUrl.truncate(50)}, id=${profile.userId}, dataUrlHit=${dataUrl != null}"
            )
            return profile.withDataUrl(dataUrl)
        }

        Logger3.warn(MODULE_TAG, "[preloadUserInfo] 远程刷新未获取到有效 nickname/avatarUrl，保留缓存")
        return null
    }

    /**
     * 把会话内全部账号推送到桥层，并预取它们的头像。
     */
    private fun saveSessionUsers(
        users: List<AuthedUsersV1.User>,
    ) {
        // Null fields become empty strings. Every entry gets isCurrent false with the server flag
        // kept in isCurrentHint, since the current user is pushed separately by preloadUserInfo.
        val profiles = users.map { user ->
            UserProfile(
                nickname = user.nickname ?: "",
                avatarUrl = user.avatarUrl ?: "",
                userId = user.userid ?: "",
                companyName = user.companyName,
                isCompanyAccount = user.isCompanyAccount,
                isCurrentHint = user.isCurrent,
                isCurrent = false,
            )
        }
        // With no users, nothing is pushed or prefetched.
        if (profiles.isEmpty()) return
        UserProfileNotifier.notifyUsers(context, profiles)

        remoteProfileSource.prefetchAll(profiles)
    }

    /**
     * 为已有资料下载头像 dataUrl。
     *
     * userId 为空、头像地址为空白或下载失败时返回 null。
     */
    suspend fun fetchUserInfoRemote(cache: UserInfoCache): UserInfoCache? {
        val userId = cache.userId
        val cachedAvatarUrl = cache.avatarUrl
        if (userId.isEmpty() || cachedAvatarUrl.isNullOrBlank()) return null

        // Unlike preloadUserInfo, a failed avatar load returns null here instead of the cache
        // without a dataUrl.
        val dataUrl = remoteProfileSource.loadAvatar(
            userId = cache.userId,
            url = cachedAvatarUrl,
        ) ?: return null
        return cache.withDataUrl(dataUrl)
    }

    private companion object {
        const val MODULE_TAG = "HomeUserInfoPreloader"
    }
}
