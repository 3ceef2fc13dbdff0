/*
 * Holds the body of a startup node report: a list of HTTP nodes, the session start timestamp and
 * an optional terminal entry.
 */
package cn.norvavio.ainote.core.telemetry.startup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * terminal defaults to null, so a payload can be built without one.
 */
@Serializable
data class NodeReportPayload(
    @SerialName("node_schema_version")
    val nodeSchemaVersion: String = "mobile-2026-09-02",
    val granularity: String = "coarse",
    @SerialName("session_started_client_ts")
    val sessionStartedClientTs: Long,
    val nodes: List<HttpNode>,
    val terminal: HttpTerminal? = null,
)
