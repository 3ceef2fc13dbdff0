/*
 * Serializable navigation route whose fromLogin flag defaults to false, so Home() leaves it unset.
 */
package cn.norvavio.ainote.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Home(val fromLogin: Boolean = false)
