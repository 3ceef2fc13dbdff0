package unnamed

/** The home screen's user info: first preloads it, header shows it. */
class PairHolder(val first: HomeUserInfoPreloader, val header: MultiRoleState) {
    fun updateUserInfo(info: UserInfoCache) {
        header.updateUserInfo(info)
    }
}
