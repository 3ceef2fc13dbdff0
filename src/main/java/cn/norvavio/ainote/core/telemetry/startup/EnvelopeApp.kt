package cn.norvavio.ainote.core.telemetry.startup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 启动遥测信封中的应用信息（snake_case）。 */
@Serializable
data class EnvelopeApp(
  @SerialName("app_version") val appVersion: String,
  val platform: String,
  val arch: String,
  @SerialName("client_type") val clientType: String,
  val surface: String,
  val channel: String? = null,
)
