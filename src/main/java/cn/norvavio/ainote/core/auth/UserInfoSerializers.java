/*
 * Returns the generated serializer singleton for the user info class.
 */
package cn.norvavio.ainote.core.auth;

import kotlinx.serialization.KSerializer;

public final class UserInfoSerializers {
    public final KSerializer serializer() {
        return UserInfoApiService$UserInfo.$serializer.INSTANCE;
    }
}
