package cn.norvavio.ainote.feature.changelog;

import unnamed.Supplier2;

public final class ChangelogHistoryDataSupplier implements Supplier2 {
    @Override // unnamed.Supplier2
    public final Object get() {
        // Supplies the child serializer of the history data type.
        return ChangelogApiService$HistoryData.childSerializer();
    }
}
