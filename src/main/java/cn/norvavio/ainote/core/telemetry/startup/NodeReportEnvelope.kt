/*
 * Defines the serializable outer record for one startup node report, tying a payload to its event
 * id, session id, client timestamp and app details.
 */
package cn.norvavio.ainote.core.telemetry.startup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let callers omit schemaVersion, scene and event, and SerialName sets the snake_case
 * keys.
 */
@Serializable
data class NodeReportEnvelope(
    @SerialName("schema_version") val schemaVersion: Int = 2,
    @SerialName("event_id") val eventId: String,
    val scene: String = "startup",
    val event: String = "node_report",
    @SerialName("session_id") val sessionId: String,
    @SerialName("client_ts") val clientTs: Long,
    val app: EnvelopeApp,
    val payload: NodeReportPayload,
)
