/*
 * Serializable navigation route with one required url string and no default value.
 */
package cn.norvavio.ainote.navigation

import kotlinx.serialization.Serializable

@Serializable
data class OnlineWebView(
    val url: String,
)
