package unnamed

/** Lock object; the kind only tells instances apart. */
class SwitchedAccountState2(val kind: Int)
