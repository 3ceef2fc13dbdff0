package cn.norvavio.ainote.feature.changelog;

import unnamed.ClassRef;

public final class ChangelogEntryCompanion {
    public final ClassRef serializer() {
        // Returns the shared serializer instance for ChangelogEntry.
        return ChangelogEntry.$serializer.INSTANCE;
    }
}
