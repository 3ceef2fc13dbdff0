/*
 * Supplies the kotlinx.serialization serializer for CloudSpaceFull through its companion object.
 */
package cn.norvavio.ainote.navigation;

import kotlinx.serialization.KSerializer;

public final class CloudSpaceFullSerializer {
    public final KSerializer serializer() {
        return CloudSpaceFull.Companion.serializer();
    }
}
