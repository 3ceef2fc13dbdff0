/*
 * Supplies the kotlinx.serialization serializer for AccessCheckResponse through its companion
 * object.
 */
package cn.norvavio.ainote.feature.cloudspace;

import kotlinx.serialization.KSerializer;

public final class AccessCheckResponseSerializer {
    public final KSerializer serializer() {
        return AccessCheckResponse.Companion.serializer();
    }
}
