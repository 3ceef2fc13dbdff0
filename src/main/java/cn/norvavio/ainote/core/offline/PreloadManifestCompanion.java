/*
 * Companion accessor returning the generated kotlinx serializer for PreloadManifest.
 */
package cn.norvavio.ainote.core.offline;

import kotlinx.serialization.KSerializer;

public final class PreloadManifestCompanion {
    public final KSerializer serializer() {
        return PreloadManifest.Companion.serializer();
    }
}
