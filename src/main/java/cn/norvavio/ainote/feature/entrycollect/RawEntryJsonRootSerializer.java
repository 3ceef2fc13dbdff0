package cn.norvavio.ainote.feature.entrycollect;

import unnamed.ClassRef;

public final class RawEntryJsonRootSerializer {
    /**
     * Returns the shared generated serializer for RawEntryJsonRoot; no per-call allocation.
     */
    public final ClassRef serializer() {
        return RawEntryJsonRoot.$serializer.INSTANCE;
    }
}
