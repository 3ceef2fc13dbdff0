package cn.norvavio.ainote.core.auth;

import unnamed.ClassRef;

public final class UserInfoSerializers {
    /**
     * Returns the shared serializer instance for UserInfo, not a new one.
     */
    public final ClassRef serializer() {
        return UserInfoApiService$UserInfo.$serializer.INSTANCE;
    }
}
