/*
 * Serializable root object that holds the full list of entry payloads.
 */
package cn.norvavio.ainote.feature.entrycollect

import kotlinx.serialization.Serializable

@Serializable
data class NativeEntryConfigRoot(
    val entries: List<NativeEntryPayload>
)
