package cn.norvavio.ainote.feature.cloudspace;

import unnamed.ClassRef;

public final class AccessCheckResponseSerializer {
    /**
     * Returns the shared generated serializer for AccessCheckResponse; no allocation per call.
     */
    public final ClassRef serializer() {
        return AccessCheckParser$AccessCheckResponse.$serializer.INSTANCE;
    }
}
