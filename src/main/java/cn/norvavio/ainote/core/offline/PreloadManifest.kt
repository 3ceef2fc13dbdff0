/*
 * Private serializable list of mobile entries, which is empty when the field is missing.
 */
package cn.norvavio.ainote.core.offline

import kotlinx.serialization.Serializable

@Serializable
private data class PreloadManifest(val mobile: List<String> = emptyList())
