package unnamed

/** Why the home start failed: the message to show and the phase it failed in. */
data class StartupErrorInfo(@JvmField val message: String, @JvmField val phase: InitPhase)
