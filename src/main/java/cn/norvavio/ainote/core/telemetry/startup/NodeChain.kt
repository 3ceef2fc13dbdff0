package cn.norvavio.ainote.core.telemetry.startup

/** One reported node before it becomes an [HttpNode]: its duration, id, start, result and message. */
data class NodeEntry(
    val endMs: Long,
    val nodeId: String,
    val startMs: Long,
    val result: String,
    val message: String?,
)

/** The nodes one report yields, the node it ends on, and whether the report is skipped. */
data class NodeChain(
    val nodeId: String?,
    val entries: List<NodeEntry>,
    val skipped: Boolean,
)
