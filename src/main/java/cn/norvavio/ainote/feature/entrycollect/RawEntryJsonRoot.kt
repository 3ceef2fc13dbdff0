/*
 * Serializable JSON root holding exported native entry payloads, schema version and export time.
 */
package cn.norvavio.ainote.feature.entrycollect

import kotlinx.serialization.Serializable

@Serializable
data class RawEntryJsonRoot(
    val schemaVersion: Int = 1,
    val exportedAtEpochMs: Long,
    val entries: List<NativeEntryPayload>,
)
