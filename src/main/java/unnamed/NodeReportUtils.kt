/*
 * Turns startup report requests into schema-2 "node_report" envelopes, and repacks queued
 * envelopes by session. buildEnvelope maps one request to at most one node and one terminal. It
 * keeps a node counter and a last-node id on the shared TraceContext, so calls on the same context
 * number their nodes in order and link each node to the one before it. mergeBySession groups
 * stored envelopes by sessionId and removes duplicate nodes. It sorts the nodes and re-emits them
 * through appendSplitEnvelope in batches of at most 20. The terminal rides with the last batch or
 * goes out alone.
 */
package unnamed

import cn.norvavio.ainote.core.telemetry.startup.EnvelopeApp
import cn.norvavio.ainote.core.telemetry.startup.HttpNode
import cn.norvavio.ainote.core.telemetry.startup.HttpTerminal
import cn.norvavio.ainote.core.telemetry.startup.NodeChain
import cn.norvavio.ainote.core.telemetry.startup.NodeEntry
import cn.norvavio.ainote.core.telemetry.startup.NodeReportEnvelope
import cn.norvavio.ainote.core.telemetry.startup.NodeReportPayload
import kotlin.math.max

object NodeReportUtils {
    /**
     * Only these ids become nodes. An "M2" request that is terminal is recorded as "F4". In
     * standalone mode, an unknown id falls back to "S0".
     */
    val knownNodeIds = setOf("S0", "S1", "S1B", "S4", "S2", "S7", "S3", "S5", "F4", "M1")

    @JvmStatic
    fun buildEnvelope(
        context: TraceContext,
        request: ReportRequest,
        eventId: String,
        deviceTimestampMs: Long,
        clientContext: ClientContext,
    ): NodeReportEnvelope? {
        val reportedNodeId = request.nodeId
        val result = request.result
        val message = request.message
        val terminal = request.isTerminal
        val endMs = request.endMs.toSafeMillis()
        val clientTs = request.clientTs.toSafeMillis()
        val standalone = request.standalone

        // Standalone requests carry no node entries, only a chain id. A known id gives one entry,
        // and the chain id is kept only when the request is terminal. Any other id marks the chain
        // as skipped. For example, a non-terminal "S2" gives one node and no terminal.
        val resultChain = when {
            standalone -> NodeChain(if (reportedNodeId in knownNodeIds) reportedNodeId else "S0", emptyList(), skipped = false)
            reportedNodeId == "M2" && terminal -> NodeChain("F4", listOf(NodeEntry(endMs, "F4", clientTs, normalizeResult(result), message)), skipped = false)
            reportedNodeId in knownNodeIds -> NodeChain(reportedNodeId.takeIf { terminal }, listOf(NodeEntry(endMs, reportedNodeId, clientTs, normalizeResult(result), message)), skipped = false)
            else -> NodeChain(null, emptyList(), skipped = true)
        }

        if (resultChain.skipped) return null

        // Every entry bumps context.nodeCounter, so seq keeps growing across calls that share the
        // same context.
        val historicalNodes = resultChain.entries
            .filter { it.nodeId in knownNodeIds }
            .map { entry ->
                context.nodeCounter += 1
                val outputNodeId = entry.nodeId
                // The event id depends only on traceId and nodeId. A second report of the same
                // node in the same trace gets the same id, and mergeBySession keeps only the first
                // copy.
                HttpNode(
                    nodeEventId = "${context.traceId}:$outputNodeId:completed".take(128),
                    nodeId = outputNodeId,
                    seq = context.nodeCounter,
                    offsetMs = max(entry.endMs.toSafeMillis(), entry.startMs.toSafeMillis()),
                    durationMs = entry.endMs.toSafeMillis(),
                    result = entry.result,
                    recovered = false,
                    previousNodeId = context.lastNodeId?.takeIf { it.isNotEmpty() },
                    resultCode = entry.result.errorMessage(entry.message),
                ).also {
                    // Set after the node is built, so this node's previousNodeId still points to
                    // the node recorded before it.
                    context.lastNodeId = outputNodeId
                }
            }

        val currentTerminal = resultChain.nodeId
            ?.takeIf { terminal }
            ?.let {
                // This mapping differs from normalizeResult. Here "login_required" becomes
                // "intercepted" rather than "blocked". "timeout", "degraded" and "skipped" become
                // "failed", while nodes keep them as they are.
                val mapped = when (result) {
                    "success", "failed", "cancelled", "intercepted" -> result
                    "login_required" -> "intercepted"
                    "cloud_space_full" -> "blocked"
                    else -> "failed"
                }
                // The error is attached only when the mapped result is "failed".
                HttpTerminal(
                    result = mapped,
                    nodeId = it,
                    durationMs = request.topDurationMs.toSafeMillis(),
                    endedClientTs = request.topTsMs.toSafeMillis(),
                    recovered = false,
                    resultCode = mapped.errorMessage(message),
                    error = request.error.takeIf { mapped == "failed" },
                )
            }

        // For example, a standalone request that is not terminal has neither nodes nor a terminal,
        // so nothing is sent.
        if (historicalNodes.isEmpty() && currentTerminal == null) return null
        val screen = currentTerminal?.nodeId ?: historicalNodes.last().nodeId
        return NodeReportEnvelope(
            schemaVersion = 2,
            eventId = eventId.take(128),
            scene = "startup",
            event = "node_report",
            sessionId = context.traceId,
            clientTs = deviceTimestampMs.toSafeMillis(),
            app = EnvelopeApp(
                appVersion = clientContext.version,
                platform = "android",
                arch = clientContext.abi,
                clientType = "mobile",
                surface = resolveSourceScreen(screen, request.format, result),
                channel = clientContext.channel.take(64).ifEmpty { null },
            ),
            payload = NodeReportPayload(
                nodeSchemaVersion = "mobile-2026-09-02",
                granularity = "coarse",
                sessionStartedClientTs = context.startTs.toSafeMillis(),
                nodes = historicalNodes,
                terminal = currentTerminal,
            ),
        )
    }

    @JvmStatic
    fun isNodeReport(envelope: NodeReportEnvelope?): Boolean {
        // Anything with a different schemaVersion or event, and any null, is dropped by
        // mergeBySession.
        return envelope != null && envelope.schemaVersion == 2 && envelope.event == "node_report"
    }

    @JvmStatic
    fun mergeBySession(
        source: ArrayList<NodeReportEnvelope>,
        eventIdFactory: () -> String,
        deviceTimestampMs: Long,
    ): ArrayList<NodeReportEnvelope> {
        // LinkedHashMap keeps sessions in first-seen order, and each group keeps the order of the
        // source list.
        val grouped = LinkedHashMap<String, ArrayList<NodeReportEnvelope>>()
        for (envelope in source) {
            if (!isNodeReport(envelope)) continue
            grouped.getOrPut(envelope.sessionId) { ArrayList() }.add(envelope)
        }

        val merged = ArrayList<NodeReportEnvelope>()
        for (group in grouped.values) {
            val seen = mutableSetOf<String>()
            val nodes = ArrayList<HttpNode>()
            var terminal: HttpTerminal? = null
            for (envelope in group) {
                for (node in envelope.payload.nodes) {
                    // Nodes without an event id fall back to nodeId, seq and the current output
                    // size. As a result, such nodes are only matched against the same position in
                    // the list.
                    val identity = if (node.nodeEventId.isNotEmpty()) {
                        "id:${node.nodeEventId}"
                    } else {
                        "fallback:${node.nodeId}:${node.seq}:${nodes.size}"
                    }
                    if (seen.add(identity)) {
                        // Every node that is kept is marked recovered.
                        nodes += node.copy(recovered = true)
                    }
                }
                // A later envelope's terminal overwrites an earlier one, so the last terminal in
                // the group wins.
                envelope.payload.terminal?.let { terminal = it.copy(recovered = true) }
            }

            // Nodes are ordered by offsetMs, and seq breaks ties.
            nodes.sortWith(compareBy<HttpNode> { it.offsetMs }.thenBy { it.seq })
            val latest = group.last()
            val first = group.first()
            val sessionId = latest.sessionId.ifEmpty { first.sessionId }
            val app = latest.app
            // The stable fields come from the first envelope and fall back to the latest one. The
            // nodes list is left empty because appendSplitEnvelope rebuilds the whole payload for
            // each chunk.
            val payload = NodeReportPayload(
                nodeSchemaVersion = first.payload.nodeSchemaVersion.ifEmpty { latest.payload.nodeSchemaVersion },
                granularity = first.payload.granularity.ifEmpty { latest.payload.granularity },
                sessionStartedClientTs = first.payload.sessionStartedClientTs.takeIf { it != 0L }
                    ?: latest.payload.sessionStartedClientTs,
                nodes = listOf<HttpNode>(),
            )
            val template = latest.copy(sessionId = sessionId, app = app, payload = payload)
            val chunks = ArrayList<NodeReportEnvelope>()
            // The terminal goes with the last batch only if the last node is its completed node; otherwise it is sent on its own.
            val terminalBatch = terminal?.takeIf { candidate -> nodes.isNotEmpty() && nodes.last().let { it.state == "completed" && it.nodeId == candidate.nodeId } }
            // Exactly one of terminalBatch and separateTerminal is non-null whenever a terminal
            // exists.
            val separateTerminal = terminal?.takeIf { candidate -> terminalBatch == null }

            // A session with neither nodes nor a terminal produces no envelopes.
            if (nodes.isEmpty()) {
                if (terminal != null) appendSplitEnvelope(chunks, template, eventIdFactory, deviceTimestampMs, emptyList(), terminal)
            } else {
                // At most 20 nodes per envelope.
                var index = 0
                while (index < nodes.size) {
                    // For example, 45 nodes give the batches 0–19, 20–39 and 40–44. terminalBatch
                    // is attached only to the third batch, because only there does end reach
                    // nodes.size.
                    val end = minOf(index + 20, nodes.size)
                    appendSplitEnvelope(
                        chunks,
                        template,
                        eventIdFactory,
                        deviceTimestampMs,
                        nodes.subList(index, end),
                        terminalBatch.takeIf { end >= nodes.size },
                    )
                    index = end
                }
                // It is emitted after every node batch, as a node-less envelope.
                separateTerminal?.let { appendSplitEnvelope(chunks, template, eventIdFactory, deviceTimestampMs, emptyList(), it) }
            }
            merged.addAll(chunks)
        }
        return merged
    }

    /**
     * Each chunk gets a fresh event id from the factory. The payload is rebuilt so that empty or
     * zero template fields fall back to the defaults or to deviceTimestampMs.
     */
    fun appendSplitEnvelope(
        output: ArrayList<NodeReportEnvelope>,
        template: NodeReportEnvelope,
        eventIdFactory: () -> String,
        deviceTimestampMs: Long,
        nodes: List<HttpNode>,
        terminal: HttpTerminal?,
    ) {
        val eventId = eventIdFactory()
        val currentTerminalNode = terminal?.nodeId ?: nodes.lastOrNull()?.nodeId
        val currentResult = nodes.lastOrNull()?.result ?: terminal?.result
        output += template.copy(
            eventId = eventId.take(128),
            clientTs = deviceTimestampMs.toSafeMillis(),
            app = template.app.copy(
                surface = resolveSourceScreen(currentTerminalNode, null, currentResult),
            ),
            payload = NodeReportPayload(
                nodeSchemaVersion = template.payload.nodeSchemaVersion.ifEmpty { "mobile-2026-09-02" },
                granularity = template.payload.granularity.ifEmpty { "coarse" },
                sessionStartedClientTs = (template.payload.sessionStartedClientTs.takeIf { it != 0L }
                    ?: deviceTimestampMs).toSafeMillis(),
                nodes = nodes,
                terminal = terminal,
            ),
        )
    }

    /**
     * Results outside the listed values collapse to "failed", and both the login and the space
     * outcomes become "blocked".
     */
    fun normalizeResult(value: String): String = when (value) {
        "success", "timeout", "failed", "cancelled", "degraded", "skipped" -> value
        "login_required", "cloud_space_full" -> "blocked"
        else -> "failed"
    }

    /**
     * Returns null for "success". Otherwise it returns the trimmed message, or null if that is
     * empty or "OK", cut to at most 64 characters.
     */
    fun String.errorMessage(message: String?): String? {
        if (this == "success") return null
        return message.orEmpty().trim().takeIf { it.isNotEmpty() && it != "OK" }?.take(64)
    }

    /**
     * appendSplitEnvelope passes raw as null, so there only the node id and the result decide. For
     * example, "S1" with "failed" gives "login".
     */
    fun resolveSourceScreen(nodeId: String?, raw: String?, result: String?): String {
        if (nodeId == "S1" && result in setOf("login_required", "blocked", "cancelled", "failed")) return "login"
        if (nodeId == "F4" || raw == "markdown") return "editor"
        return "note_main"
    }
}
