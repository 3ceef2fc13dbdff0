/*
 * Serializable record for one entry; when decoding, a missing platform becomes "android", a
 * missing parent becomes null, and missing tags or icons become empty lists.
 */
package cn.norvavio.ainote.feature.entrycollect

import kotlinx.serialization.Serializable

@Serializable
data class NativeEntryPayload(
    val id: String,
    val label: String,
    val type: String,
    val platform: String = "android",
    val parent: String? = null,
    val tags: List<String> = emptyList(),
    val icons: List<String> = emptyList()
)
