package cn.norvavio.ainote.feature.account.profile;

import unnamed.ClassRef;

public final class UserProfileCompanion {
    /**
     * Returns the shared serializer instance for UserProfile.
     */
    public final ClassRef serializer() {
        return UserProfile.$serializer.INSTANCE;
    }
}
