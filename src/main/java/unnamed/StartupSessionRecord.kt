package unnamed

/**
 * One stored startup session: its id, whether it has ended, the startup path, its start and last
 * update times, the last stage and step reached, and its stage events.
 */
class StartupSessionRecord(
    @JvmField val sessionId: String,
    @JvmField var terminal: Boolean,
    @JvmField val startupPath: String?,
    @JvmField val startedClientTs: Long,
    @JvmField val updatedAt: Long,
    @JvmField var lastStageId: String?,
    @JvmField var lastStepId: String?,
    @JvmField var events: MutableList<EventEnvelope>,
)
