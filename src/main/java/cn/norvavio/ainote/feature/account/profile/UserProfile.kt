/*
 * Serializable user profile in which every field has a default, so a no-argument call gives empty
 * strings, a null company name and all flags false.
 */
package cn.norvavio.ainote.feature.account.profile

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val nickname: String = "",
    val avatarUrl: String = "",
    val userId: String = "",
    val companyName: String? = null,
    val isCompanyAccount: Boolean = false,
    val isCurrent: Boolean = false,
    val isSwitchable: Boolean = false,
    val isCurrentHint: Boolean = false,
)
