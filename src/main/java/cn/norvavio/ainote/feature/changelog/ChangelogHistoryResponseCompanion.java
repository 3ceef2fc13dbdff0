package cn.norvavio.ainote.feature.changelog;

import unnamed.ClassRef;

public final class ChangelogHistoryResponseCompanion {
    /**
     * Returns the shared serializer used to decode the history response.
     */
    public final ClassRef serializer() {
        return ChangelogApiService$HistoryResponse.$serializer.INSTANCE;
    }
}
