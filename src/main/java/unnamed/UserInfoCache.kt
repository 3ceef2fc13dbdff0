package unnamed

/** The current user's profile as the home screen shows it; localAvatar is the avatar as a data URL. */
data class UserInfoCache(
    @JvmField val userId: String,
    @JvmField val nickname: String,
    @JvmField val avatarUrl: String,
    @JvmField val localAvatar: String?,
) {
    fun withDataUrl(dataUrl: Any?): UserInfoCache = copy(localAvatar = dataUrl as String?)
}
