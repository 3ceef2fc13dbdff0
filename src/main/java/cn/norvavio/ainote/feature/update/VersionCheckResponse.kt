package cn.norvavio.ainote.feature.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name is the one of the response type nested in AppUpdateApiService.
@Serializable
@SerialName("cn.norvavio.ainote.feature.update.AppUpdateApiService.VersionCheckResponse")
internal data class VersionCheckResponse(
    val code: Long,
    val data: VersionData? = null,
    val msg: String? = null,
)
