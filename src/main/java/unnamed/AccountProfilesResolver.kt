/*
 * Builds the account profiles for a session and settles which one is current. loadSessionUsers
 * fetches the session's users through the account client and maps them into UserProfile values.
 * The companion helpers work on such a list: mergeProfiles marks one profile current and fills its
 * blank fields, and pickCurrentProfile picks or builds the current profile from the list, the
 * cookie's user id and the login details.
 */
package unnamed

import cn.norvavio.ainote.core.auth.UserInfoApiService.UserInfo
import cn.norvavio.ainote.feature.account.profile.UserProfile

class AccountProfilesResolver(
    @JvmField val tokenStore: SessionCookieStore,
    @JvmField val userRepository: UserRepository,
    @JvmField val accountApi: AccountSecurityClient,
    @JvmField val dispatcher: AvatarUrlProvider,
) {

    fun loadSessionUsers(session: UserSession): List<UserProfile> {
        // Any exception from the fetch or the mapping is logged and turned into an empty list, so
        // callers never see a failure.
        return runCatching {
            val cookie = session.cookie
            // A null response or null user list gives an empty result. isSwitchable is true for every
            // user once a cookie exists.
            accountApi.getLoginMineUsers(session.token, cookie, true)?.users
                .orEmpty()
                .map { user ->
                    UserProfile(
                        nickname = user.nickname.orEmpty(),
                        avatarUrl = user.avatarUrl.orEmpty(),
                        userId = user.userid.orEmpty(),
                        companyName = user.companyName,
                        isCompanyAccount = user.isCompanyAccount,
                        isCurrent = user.isCurrent,
                        isSwitchable = cookie.isNotEmpty(),
                    )
                }
        }.onFailure { e ->
            BridgeLogger.error("AccountProfilesResolver", "getSessionUsers failed", e)
        }.getOrElse { emptyList() }
    }

    companion object {
        /**
         * Profiles are matched on userId alone. For ids a and b with current b, a gets isCurrent
         * false, and b becomes current and switchable, with a blank nickname or avatar filled from
         * current. Every profile sharing that id is treated the same way.
         */
        @JvmStatic
        fun mergeProfiles(users: List<UserProfile>, current: UserProfile): List<UserProfile> {
            return users.map { profile ->
                if (profile.userId == current.userId) {
                    profile.copy(
                        nickname = profile.nickname.ifEmpty { current.nickname },
                        avatarUrl = profile.avatarUrl.ifEmpty { current.avatarUrl },
                        isCurrent = true,
                        isSwitchable = true,
                    )
                } else {
                    profile.copy(isCurrent = false)
                }
            }
        }

        @JvmStatic
        fun pickCurrentProfile(
            users: List<UserProfile>,
            cookieUserId: String,
            userInfo: LoginProfile,
            info: UserInfo,
        ): UserProfile {
            val avatar = userInfo.avatarUrl

            // A profile already flagged current wins over one whose id matches the cookie's user
            // id.
            val refreshed = users.firstOrNull { profile -> profile.isCurrent } ?: users.firstOrNull { profile -> profile.userId == cookieUserId }

            if (refreshed != null) {
                // The name falls back in order: list nickname, login nickname, info.name, then an
                // empty string.
                val resolvedName =  refreshed.nickname.ifEmpty { userInfo.nickname.ifEmpty { info.name ?: "" } }
                return refreshed.copy(
                    nickname = resolvedName,
                    avatarUrl = refreshed.avatarUrl.ifEmpty { avatar },
                    userId = refreshed.userId.ifEmpty { cookieUserId },
                    isCurrent = true,
                )
            }

            // This is reached when nothing matched, including when the list is empty. The profile
            // is then built from the login details and the cookie's user id.
            return UserProfile(
                nickname = userInfo.nickname.ifEmpty { info.name ?: "" },
                avatarUrl = avatar,
                userId = cookieUserId,
                isCurrent = true,
            )
        }
    }
}
