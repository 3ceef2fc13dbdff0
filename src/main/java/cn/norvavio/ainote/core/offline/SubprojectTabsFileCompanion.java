package cn.norvavio.ainote.core.offline;

import unnamed.ClassRef;

public final class SubprojectTabsFileCompanion {
    /**
     * Returns the shared serializer used to decode subproject/tabs.json.
     */
    public final ClassRef serializer() {
        return SubprojectTabsFile.$serializer.INSTANCE;
    }
}
