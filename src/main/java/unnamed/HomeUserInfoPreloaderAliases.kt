package unnamed

// The cookie store the session is read from.
typealias SessionCookieStore = WpsCookieStore

// The session id the account calls take (the wps_sid cookie).
val UserSession.sessionId: String
    get() = wpsSid

// At most max characters, for logs.
fun String.truncate(max: Int): String = take(max)
