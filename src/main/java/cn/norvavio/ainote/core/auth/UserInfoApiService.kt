/*
 * Holds a serializable user record in which name may be absent and defaults to null.
 */
package cn.norvavio.ainote.core.auth

import kotlinx.serialization.Serializable

class UserInfoApiService {

    @Serializable
    data class UserInfo(
        val id: Long,
        val name: String? = null
    )

}
