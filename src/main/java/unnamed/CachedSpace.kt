package unnamed

/**
 * A passed cloud-space check, for the account uid, at the time in milliseconds.
 */
data class CachedSpace(val uid: String, val timestamp: Long)
