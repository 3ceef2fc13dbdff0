package unnamed

/**
 * One stage event of a stored startup session: its status ("active", "pending_upload", "sent",
 * "dropped"), the step and terminal flag it carries, and the raw envelope kept for upload.
 */
data class EventEnvelope @JvmOverloads constructor(
    @JvmField val stageId: String?,
    @JvmField val recordStatus: String?,
    @JvmField val stepId: String?,
    @JvmField val sessionTerminal: Boolean?,
    @JvmField val envelopeRaw: String?,
    @JvmField val envelopeEventId: String?,
    @JvmField val envelopeEvent: String?,
    @JvmField val envelopeSchemaVersion: Int?,
    @JvmField val hasTerminal: Boolean,
    @JvmField val updatedAt: Long = 0L,
    @JvmField val checkpoint: String? = null,
) {
    /** The defaults form Java callers use: mask is not used, updatedAt and checkpoint keep their defaults. */
    constructor(
        stageId: String?, recordStatus: String?, stepId: String?, sessionTerminal: Boolean?, envelopeRaw: String?,
        envelopeEventId: String?, envelopeEvent: String?, envelopeSchemaVersion: Int?, hasTerminal: Boolean, mask: Int,
    ) : this(stageId, recordStatus, stepId, sessionTerminal, envelopeRaw, envelopeEventId, envelopeEvent, envelopeSchemaVersion, hasTerminal)

    companion object {

        /**
         * A copy stamped with updatedAt. keep has a bit per field kept as is (bit 1 the status):
         * without bit 1 the copy is marked "dropped".
         */
        @JvmStatic
        fun copyMasked(event: EventEnvelope, updatedAt: Long, keep: Int): EventEnvelope =
            copyMasked(event, updatedAt, keep, "dropped")

        /** The same, marking the copy with status when bit 1 is clear. */
        @JvmStatic
        fun copyMasked(event: EventEnvelope, updatedAt: Long, keep: Int, status: String): EventEnvelope =
            event.copy(recordStatus = if (keep and 2 != 0) event.recordStatus else status, updatedAt = updatedAt)
    }
}
