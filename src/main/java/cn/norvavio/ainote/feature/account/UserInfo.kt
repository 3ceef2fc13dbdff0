package cn.norvavio.ainote.feature.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under the name of the nested type in UserInfoApiService.
@Serializable
@SerialName("cn.norvavio.ainote.feature.account.UserInfoApiService.UserInfo")
data class UserInfo(
    val id: Long,
    val name: String? = null
)
