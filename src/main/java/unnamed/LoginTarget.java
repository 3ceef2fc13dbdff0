package unnamed;

/** Whom the phone-binding screen binds for: a session being registered or one already logged in. */
public sealed interface LoginTarget permits RegisterSession, PostLoginSession {
    String getSessionId();
}
