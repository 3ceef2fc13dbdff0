package unnamed

/** Writes one session as a JSON object of the session file (SessionJsonFunction kind 0). */
class SessionJsonWriter(private val store: SessionStore, private val kind: Int) : (StartupSessionRecord) -> CharSequence {
    override fun invoke(record: StartupSessionRecord): CharSequence = SessionJsonFunction(store, kind).invoke(record)
}
