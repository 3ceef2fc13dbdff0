/*
 * Companion accessor returning the generated kotlinx serializer for ChangelogCache.
 */
package cn.norvavio.ainote.feature.changelog;

import kotlinx.serialization.KSerializer;

public final class ChangelogCacheCompanion {
    public final KSerializer serializer() {
        return ChangelogCache.Companion.serializer();
    }
}
