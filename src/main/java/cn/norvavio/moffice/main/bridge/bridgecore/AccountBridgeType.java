package cn.norvavio.moffice.main.bridge.bridgecore;

import unnamed.EnumEntries;
import unnamed.KotlinClassHolder;

public enum AccountBridgeType {
    JS;

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries entries = KotlinClassHolder.enumEntries(values());
}
