/*
 * Serializable record of an available update: latest and minimum versions, release notes, download
 * link, time and update type.
 */
package cn.norvavio.ainote.feature.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    val latestVersion: String,
    val minVersion: String,
    val releaseDesc: String,
    val downloadUrl: String,
    val updateTime: String,
    val updateType: AppUpdateType,
)
