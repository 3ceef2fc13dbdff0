/*
 * Supplies the kotlinx.serialization serializer for NativeEntryPayload through its companion
 * object.
 */
package cn.norvavio.ainote.feature.entrycollect;

import kotlinx.serialization.KSerializer;

public final class NativeEntryPayloadSerializer {
    public final KSerializer serializer() {
        return NativeEntryPayload.Companion.serializer();
    }
}
