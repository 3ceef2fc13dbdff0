package unnamed

/** A time in milliseconds as reports send it: negative values become 0. */
fun Long.toSafeMillis(): Long = coerceAtLeast(0L)
