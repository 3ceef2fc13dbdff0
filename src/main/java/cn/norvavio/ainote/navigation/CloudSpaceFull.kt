/*
 * Serializable navigation route whose only argument is a required redirect URL string.
 */
package cn.norvavio.ainote.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CloudSpaceFull(
    val redirectUrl: String,
)
