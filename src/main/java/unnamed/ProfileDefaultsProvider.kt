package unnamed

import cn.norvavio.moffice.main.core.LoginStatusApi

/** The login core's profile of the current user, used when the session's user list gives no name or avatar. */
class ProfileDefaultsProvider {
    fun provide(): LoginProfile {
        val profile = LoginStatusApi.getInstance().getUserProfile()
        return LoginProfile(profile?.nickname.orEmpty(), profile?.pic.orEmpty())
    }

    /** provide() as (nickname, avatar url). */
    fun get(): Pair<String, String> {
        val profile = provide()
        return profile.nickname to profile.avatarUrl
    }
}
