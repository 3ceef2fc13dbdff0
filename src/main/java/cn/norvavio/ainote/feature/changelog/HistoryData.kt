/*
 * Changelog history page: total count, entries, page size.
 */
package cn.norvavio.ainote.feature.changelog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixed serial name decouples the descriptor name from this class's location.
 */
@Serializable
@SerialName("cn.norvavio.ainote.feature.changelog.ChangelogApiService.HistoryData")
internal data class HistoryData(
    val total: Int = 0,
    val list: List<ChangelogEntry> = emptyList(),
    @SerialName("page_size") val pageSize: Int = 0,
)
