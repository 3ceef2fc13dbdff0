/*
 * Supplies the kotlinx.serialization serializer for Home through its companion object.
 */
package cn.norvavio.ainote.navigation;

import kotlinx.serialization.KSerializer;

public final class HomeSerializer {
    public final KSerializer serializer() {
        return Home.Companion.serializer();
    }
}
