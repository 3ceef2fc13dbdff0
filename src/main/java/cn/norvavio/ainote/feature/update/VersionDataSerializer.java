package cn.norvavio.ainote.feature.update;

import unnamed.ClassRef;

public final class VersionDataSerializer {
    public final ClassRef serializer() {
        // Returns the shared generated serializer for VersionData; no per-call allocation.
        return AppUpdateApiService$VersionData.$serializer.INSTANCE;
    }
}
