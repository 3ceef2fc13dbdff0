/*
 * Envelope with status code, optional history page and message.
 */
package cn.norvavio.ainote.feature.changelog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only code is required; decoding fails without it.
 */
@Serializable
@SerialName("cn.norvavio.ainote.feature.changelog.ChangelogApiService.HistoryResponse")
internal data class HistoryResponse(
    val code: Long,
    val data: HistoryData? = null,
    val msg: String? = null,
)
