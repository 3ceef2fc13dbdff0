package cn.norvavio.ainote.feature.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name is the one of the data type nested in AppUpdateApiService.
@Serializable
@SerialName("cn.norvavio.ainote.feature.update.AppUpdateApiService.VersionData")
internal data class VersionData(
    @SerialName("latest_version")
    val latestVersion: String,
    @SerialName("min_version")
    val minVersion: String = "",
    @SerialName("release_desc")
    val releaseDesc: String = "",
    @SerialName("doc_url")
    val docUrl: String,
    @SerialName("update_time")
    val updateTime: String,
)
