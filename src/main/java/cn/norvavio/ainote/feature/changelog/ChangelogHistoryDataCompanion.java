package cn.norvavio.ainote.feature.changelog;

import unnamed.ClassRef;

public final class ChangelogHistoryDataCompanion {
    /**
     * Returns the shared serializer instance for the history data.
     */
    public final ClassRef serializer() {
        return ChangelogApiService$HistoryData.$serializer.INSTANCE;
    }
}
