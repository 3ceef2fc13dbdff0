/*
 * Lazily builds a list serializer whose elements use ChangelogEntry's companion serializer.
 */
package cn.norvavio.ainote.feature.changelog;

import kotlin.jvm.functions.Function0;

public final class ChangelogHistoryDataSupplier implements Function0 {
    @Override // unnamed.Supplier2
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ChangelogEntry.Companion.serializer());
    }
}
