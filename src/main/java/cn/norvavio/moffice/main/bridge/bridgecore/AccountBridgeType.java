/*
 * Enum of bridge kinds with a single constant, JS; getEntries returns a cached Kotlin EnumEntries
 * list of its values.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountBridgeType {
    JS;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
