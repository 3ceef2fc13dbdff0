package unnamed

/**
 * Limits of the startup session file: how long an ended session is kept, and the most sessions
 * and events it holds.
 */
class SessionConfig(
    @JvmField val retentionMillis: Long = 7L * 24 * 60 * 60 * 1000,
    @JvmField val maxSessions: Int = 20,
    @JvmField val maxEvents: Int = 200,
)
