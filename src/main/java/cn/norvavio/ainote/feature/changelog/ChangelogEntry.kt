/*
 * Holds one changelog record decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto Kotlin properties.
 */
package cn.norvavio.ainote.feature.changelog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only version is required; missing keys become empty strings, and isRelease defaults to true.
 */
@Serializable
data class ChangelogEntry(
    val version: String,
    @SerialName("min_version") val minVersion: String = "",
    @SerialName("release_desc") val releaseDesc: String = "",
    @SerialName("doc_url") val docUrl: String = "",
    @SerialName("update_time") val updateTime: String = "",
    @SerialName("is_release") val isRelease: Boolean = true,
)
