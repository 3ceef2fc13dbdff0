/*
 * Companion accessor returning the generated kotlinx serializer for ChangelogEntry.
 */
package cn.norvavio.ainote.feature.changelog;

import kotlinx.serialization.KSerializer;

public final class ChangelogEntryCompanion {
    public final KSerializer serializer() {
        return ChangelogEntry.Companion.serializer();
    }
}
