/*
 * Serializable error record where name and message are required and stack text is optional, null
 * by default.
 */
package cn.norvavio.ainote.core.telemetry.startup

import kotlinx.serialization.Serializable

@Serializable
data class SanitizedError(
    val name: String,
    val message: String,
    val stack: String? = null,
)
