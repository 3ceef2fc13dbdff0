/*
 * Models an access-check reply decoded from JSON.
 */
package cn.norvavio.ainote.feature.cloudspace

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only code is required; data and msg become null when absent.
 */
@Serializable
data class AccessCheckResponse(
    val code: Long,
    val data: AccessCheckData? = null,
    val msg: String? = null,
)

/**
 * A missing is_allowed yields null, not false.
 */
@Serializable
data class AccessCheckData(
    @SerialName("is_allowed") val isAllowed: Boolean? = null,
    val reason: String? = null,
    @SerialName("redirect_url") val redirectUrl: String? = null
)
