/*
 * Returns the generated $serializer singleton for Login, for use with kotlinx.serialization.
 */
package cn.norvavio.ainote.navigation;

import kotlinx.serialization.KSerializer;

public final class LoginSerializer {
    public final KSerializer serializer() {
        return Login.$serializer.INSTANCE;
    }
}
