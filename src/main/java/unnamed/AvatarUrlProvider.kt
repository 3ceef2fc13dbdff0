package unnamed

import android.content.Context

/** The stored current profile, used when the server gives no nickname: (nickname, avatar url). */
class AvatarUrlProvider(private val context: Context) {
    fun get(): Pair<String, String> {
        val profile = UserProfileNotifier.get(context)
        return profile.nickname to profile.avatarUrl
    }
}
