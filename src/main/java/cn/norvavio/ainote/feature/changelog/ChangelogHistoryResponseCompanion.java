package cn.norvavio.ainote.feature.changelog;

import kotlinx.serialization.KSerializer;

public final class ChangelogHistoryResponseCompanion {
    /**
     * Returns the shared serializer used to decode the history response.
     */
    public final KSerializer serializer() {
        return HistoryResponse.Companion.serializer();
    }
}
