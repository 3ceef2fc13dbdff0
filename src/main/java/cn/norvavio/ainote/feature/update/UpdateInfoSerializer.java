/*
 * Supplies the kotlinx.serialization serializer for UpdateInfo through its companion object.
 */
package cn.norvavio.ainote.feature.update;

import kotlinx.serialization.KSerializer;

public final class UpdateInfoSerializer {
    public final KSerializer serializer() {
        return UpdateInfo.Companion.serializer();
    }
}
