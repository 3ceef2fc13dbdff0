package cn.norvavio.ainote.feature.cloudspace;

import unnamed.ClassRef;

public final class AccessCheckDataSerializer {
    /**
     * Returns the shared generated serializer for AccessCheckData instead of building one.
     */
    public final ClassRef serializer() {
        return AccessCheckParser$AccessCheckData.$serializer.INSTANCE;
    }
}
