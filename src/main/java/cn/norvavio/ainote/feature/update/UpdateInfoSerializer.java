package cn.norvavio.ainote.feature.update;

import unnamed.ClassRef;

public final class UpdateInfoSerializer {
    public final ClassRef serializer() {
        // Returns the shared generated serializer for UpdateInfo; no per-call allocation.
        return UpdateInfo.$serializer.INSTANCE;
    }
}
