package unnamed

/** How waiting for the note list ended: ready with its pull stats, or with nothing to show. */
sealed class SyncOutcome

data class ReadyResult(val stats: PullStats) : SyncOutcome()

object ReadyEmpty : SyncOutcome()

/** The offline engine's pull progress of the note list. */
data class PullStats(
    val total: Int,
    val readyCount: Int,
    val pendingCount: Int,
    val progress: Float
)
