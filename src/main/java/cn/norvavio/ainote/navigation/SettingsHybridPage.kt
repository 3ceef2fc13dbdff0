/*
 * Serializable value holding a settings page's path and display title.
 */
package cn.norvavio.ainote.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SettingsHybridPage(
    val path: String,
    val title: String
)
