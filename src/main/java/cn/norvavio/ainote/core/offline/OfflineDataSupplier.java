package cn.norvavio.ainote.core.offline;

import unnamed.Supplier2;

public final class OfflineDataSupplier implements Supplier2 {
    public final int id;

    public OfflineDataSupplier(int i) {
        this.id = i;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        // Id 0 gives the manifest child serializer. Any other id gives the tabs file one.
        switch (this.id) {
            case 0:
                return PreloadManifest.childSerializer();
            default:
                return SubprojectTabsFile.childSerializer();
        }
    }
}
