/*
 * Serializable changelog snapshot tagged with client type and generation time.
 */
package cn.norvavio.ainote.feature.changelog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults, so absent JSON keys decode empty.
 */
@Serializable
data class ChangelogCache(
    @SerialName("client_type") val clientType: String = "",
    @SerialName("generated_at") val generatedAt: String = "",
    val total: Int = 0,
    val list: List<ChangelogEntry> = emptyList(),
)
