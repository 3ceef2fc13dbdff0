package unnamed

/** Lock object; the kind only tells instances apart. */
class LockObject(val kind: Int)
