/*
 * Supplies the kotlinx.serialization serializer for RawEntryJsonRoot through its companion object.
 */
package cn.norvavio.ainote.feature.entrycollect;

import kotlinx.serialization.KSerializer;

public final class RawEntryJsonRootSerializer {
    public final KSerializer serializer() {
        return RawEntryJsonRoot.Companion.serializer();
    }
}
