package cn.norvavio.ainote.core.offline;

import unnamed.ClassRef;

public final class SubprojectTabCompanion {
    /**
     * Returns the shared serializer instance for SubprojectTab.
     */
    public final ClassRef serializer() {
        return SubprojectTab.$serializer.INSTANCE;
    }
}
