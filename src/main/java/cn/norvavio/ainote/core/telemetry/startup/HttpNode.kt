package cn.norvavio.ainote.core.telemetry.startup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 启动节点上报数据（snake_case）。
 *
 * `state`、`previous_node_id`、`result_code` 可省略，其余字段必填。
 */
@Serializable
data class HttpNode(
  @SerialName("node_event_id") val nodeEventId: String,
  @SerialName("node_id") val nodeId: String,
  val seq: Int,
  // 默认 completed
  val state: String = "completed",
  // 偏移（毫秒）
  @SerialName("offset_ms") val offsetMs: Long,
  @SerialName("duration_ms") val durationMs: Long,
  val result: String,
  val recovered: Boolean,
  @SerialName("previous_node_id") val previousNodeId: String? = null,
  @SerialName("result_code") val resultCode: String? = null,
)
