/*
 * Companion accessor returning the generated kotlinx serializer for HistoryData.
 */
package cn.norvavio.ainote.feature.changelog;

import kotlinx.serialization.KSerializer;

public final class ChangelogHistoryDataCompanion {
    public final KSerializer serializer() {
        return HistoryData.Companion.serializer();
    }
}
