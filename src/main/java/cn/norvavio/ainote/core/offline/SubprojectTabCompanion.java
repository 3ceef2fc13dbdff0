/*
 * Companion accessor returning the generated kotlinx serializer for SubprojectTab.
 */
package cn.norvavio.ainote.core.offline;

import kotlinx.serialization.KSerializer;

public final class SubprojectTabCompanion {
    public final KSerializer serializer() {
        return SubprojectTab.Companion.serializer();
    }
}
