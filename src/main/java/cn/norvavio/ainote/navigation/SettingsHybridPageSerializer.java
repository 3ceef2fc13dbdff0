package cn.norvavio.ainote.navigation;

import unnamed.ClassRef;

public final class SettingsHybridPageSerializer {
    /**
     * Returns the shared generated serializer for SettingsHybridPage; no per-call allocation.
     */
    public final ClassRef serializer() {
        return SettingsHybridPage.$serializer.INSTANCE;
    }
}
