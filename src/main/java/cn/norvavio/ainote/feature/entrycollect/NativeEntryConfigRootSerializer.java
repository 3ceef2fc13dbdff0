package cn.norvavio.ainote.feature.entrycollect;

import unnamed.ClassRef;

public final class NativeEntryConfigRootSerializer {
    /**
     * Returns the shared generated serializer for NativeEntryConfigRoot; no per-call allocation.
     */
    public final ClassRef serializer() {
        return NativeEntryConfigRoot.$serializer.INSTANCE;
    }
}
