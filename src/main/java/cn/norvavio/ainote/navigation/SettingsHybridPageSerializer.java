/*
 * Returns the generated $serializer singleton for SettingsHybridPage, for use with
 * kotlinx.serialization.
 */
package cn.norvavio.ainote.navigation;

import kotlinx.serialization.KSerializer;

public final class SettingsHybridPageSerializer {
    public final KSerializer serializer() {
        return SettingsHybridPage.$serializer.INSTANCE;
    }
}
