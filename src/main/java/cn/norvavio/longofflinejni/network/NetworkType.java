/*
 * Lists the connection kinds, including unknown-but-connected and no-network. getEntries returns
 * an EnumEntries list that is built once.
 */
package cn.norvavio.longofflinejni.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 网络类型。
 */
public enum NetworkType {
    NETWORK_ETHERNET,
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    /** 未知网络（有网但类型未识别） */
    NETWORK_UNKNOWN,
    /** 无网络 */
    NETWORK_NO;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * This is declared after the constants, so values() is complete when it runs.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
