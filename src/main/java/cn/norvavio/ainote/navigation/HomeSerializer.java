package cn.norvavio.ainote.navigation;

import unnamed.ClassRef;

public final class HomeSerializer {
    /**
     * Returns the shared generated serializer for Home; no per-call allocation.
     */
    public final ClassRef serializer() {
        return Home.$serializer.INSTANCE;
    }
}
