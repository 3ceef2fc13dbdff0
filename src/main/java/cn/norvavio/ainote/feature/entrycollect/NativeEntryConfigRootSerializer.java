/*
 * Supplies the kotlinx.serialization serializer for NativeEntryConfigRoot by delegating to its
 * companion object.
 */
package cn.norvavio.ainote.feature.entrycollect;

import kotlinx.serialization.KSerializer;

public final class NativeEntryConfigRootSerializer {
    public final KSerializer serializer() {
        return NativeEntryConfigRoot.Companion.serializer();
    }
}
