package cn.norvavio.ainote.feature.changelog;

import unnamed.ClassRef;

public final class ChangelogCacheCompanion {
    public final ClassRef serializer() {
        // Returns the shared serializer instance for ChangelogCache.
        return ChangelogCache.$serializer.INSTANCE;
    }
}
