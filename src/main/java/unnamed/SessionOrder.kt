package unnamed

/** Orders sessions most recently active first (updatedAt, or startedClientTs when that is 0). */
class SessionOrder(private val store: SessionStore) : Comparator<StartupSessionRecord> {
    override fun compare(a: StartupSessionRecord, b: StartupSessionRecord): Int =
        lastActive(b).compareTo(lastActive(a))

    private fun lastActive(s: StartupSessionRecord): Long = if (s.updatedAt != 0L) s.updatedAt else s.startedClientTs
}
