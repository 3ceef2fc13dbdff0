/*
 * Supplies the kotlinx.serialization serializer for VersionData by delegating to its companion
 * object.
 */
package cn.norvavio.ainote.feature.update;

import kotlinx.serialization.KSerializer;

public final class VersionDataSerializer {
    public final KSerializer serializer() {
        return VersionData.Companion.serializer();
    }
}
