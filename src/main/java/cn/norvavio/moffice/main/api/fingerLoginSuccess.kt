/*
 * Reads the nickname from the session's user profile and passes it, as a string, to the listener's
 * success handler.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.yunkit.model.session.Session
import unnamed.LoginStateListener

internal suspend fun LoginProcessApiRequest.fingerLoginSuccess(onSuccess: LoginStateListener, sessionWrapper: Session?) {
    sessionWrapper?.user?.userProfile?.nickname.let { nickName ->
        onSuccess.onSuccess("$nickName")
    }
}
