package cn.norvavio.ainote.feature.update;

import unnamed.ClassRef;

public final class VersionCheckResponseSerializer {
    public final ClassRef serializer() {
        // Returns the shared generated serializer for VersionCheckResponse, not a new one.
        return AppUpdateApiService$VersionCheckResponse.$serializer.INSTANCE;
    }
}
