/*
 * Companion accessor returning the generated kotlinx serializer for SubprojectTabsFile.
 */
package cn.norvavio.ainote.core.offline;

import kotlinx.serialization.KSerializer;

public final class SubprojectTabsFileCompanion {
    public final KSerializer serializer() {
        return SubprojectTabsFile.Companion.serializer();
    }
}
