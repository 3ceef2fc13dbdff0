/*
 * Defines kotlinx-serializable startup telemetry records: HttpTerminal stores an outcome with
 * node, end timestamp, duration, recovery flag and optional code and error, while MarkStepExtra's
 * all-optional fields keep camelCase JSON keys.
 */
package cn.norvavio.ainote.core.telemetry.startup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * resultCode and error default to null, so JSON without those keys still decodes; the renamed
 * fields use snake_case keys.
 */
@Serializable
data class HttpTerminal(
    val result: String,
    @SerialName("node_id")
    val nodeId: String,
    @SerialName("ended_client_ts")
    val endedClientTs: Long,
    @SerialName("duration_ms")
    val durationMs: Long,
    val recovered: Boolean,
    @SerialName("result_code")
    val resultCode: String? = null,
    val error: SanitizedError? = null,
)

/**
 * Optional extra payload for a marked startup step; all fields are nullable.
 */
@Serializable
data class MarkStepExtra(
    val durationMs: Long? = null,
    val result: String? = null,
    val resultCode: String? = null,
    val errorMsg: String? = null,
)
