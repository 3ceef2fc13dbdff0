/*
 * Private serializable wrapper for SubprojectTab entries, which is empty when tabs is missing.
 */
package cn.norvavio.ainote.core.offline

import kotlinx.serialization.Serializable

@Serializable
private data class SubprojectTabsFile(val tabs: List<SubprojectTab> = emptyList())
