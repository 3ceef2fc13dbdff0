/*
 * Lazily yields a kotlinx serializer chosen by id: id 0 gives PreloadManifest's child serializer,
 * and any other id gives SubprojectTabsFile's.
 */
package cn.norvavio.ainote.core.offline;

import kotlin.jvm.functions.Function0;

public final class OfflineDataSupplier implements Function0 {
    public final int id;

    public OfflineDataSupplier(int i) {
        this.id = i;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return PreloadManifest.childSerializer();
            default:
                return SubprojectTabsFile.childSerializer();
        }
    }
}
