package cn.norvavio.ainote.navigation;

import unnamed.ClassRef;

public final class CloudSpaceFullSerializer {
    /**
     * Returns the shared generated serializer for CloudSpaceFull, not a new one.
     */
    public final ClassRef serializer() {
        return CloudSpaceFull.$serializer.INSTANCE;
    }
}
