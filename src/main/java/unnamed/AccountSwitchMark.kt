package unnamed

/** Why the current account last changed, set under lock before the switch is announced. */
object AccountSwitchMark {
    const val SWITCHED_AFTER_LOGOUT = "switched_after_logout"

    @JvmField
    val lock = Any()

    @JvmField
    var switchReason: String? = null
}
