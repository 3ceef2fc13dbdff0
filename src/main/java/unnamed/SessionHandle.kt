package unnamed

/** The signed-in login session: user id and session id, as the login SDK holds them. */
data class SessionHandle(val userId: String, val sid: String)
