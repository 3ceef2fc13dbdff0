/*
 * Serializable tab entry in which each field takes its default when absent.
 */
package cn.norvavio.ainote.core.offline

import kotlinx.serialization.Serializable

@Serializable
data class SubprojectTab(
    val path: String = "",
    val title: String = "",
    val isBeta: Boolean = false
)
