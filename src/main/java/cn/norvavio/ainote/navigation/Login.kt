/*
 * Serializable navigation route whose addAccount flag defaults to false when the caller passes
 * nothing.
 */
package cn.norvavio.ainote.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Login(val addAccount: Boolean = false)
