/*
 * Companion accessor returning UserProfile's generated $serializer singleton directly.
 */
package cn.norvavio.ainote.feature.account.profile;

import kotlinx.serialization.KSerializer;

public final class UserProfileCompanion {
    public final KSerializer serializer() {
        return UserProfile.$serializer.INSTANCE;
    }
}
