/*
 * Supplies the kotlinx.serialization serializer for VersionCheckResponse through its companion
 * object.
 */
package cn.norvavio.ainote.feature.update;

import kotlinx.serialization.KSerializer;

public final class VersionCheckResponseSerializer {
    public final KSerializer serializer() {
        return VersionCheckResponse.Companion.serializer();
    }
}
