/*
 * Hands out the kotlinx.serialization serializer for AccessCheckData by delegating to its
 * companion object.
 */
package cn.norvavio.ainote.feature.cloudspace;

import kotlinx.serialization.KSerializer;

public final class AccessCheckDataSerializer {
    public final KSerializer serializer() {
        return AccessCheckData.Companion.serializer();
    }
}
