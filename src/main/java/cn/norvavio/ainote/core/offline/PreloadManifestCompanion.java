package cn.norvavio.ainote.core.offline;

import unnamed.ClassRef;

public final class PreloadManifestCompanion {
    /**
     * Returns the shared serializer used to decode preload-file.json.
     */
    public final ClassRef serializer() {
        return PreloadManifest.$serializer.INSTANCE;
    }
}
