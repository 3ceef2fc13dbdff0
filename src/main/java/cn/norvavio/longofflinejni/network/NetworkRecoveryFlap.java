/*
 * Holds the fixed four-step sequence of network-type names (4G, Wi-Fi, 4G, Wi-Fi) and a 300 ms
 * step delay constant. getTypes returns the same shared list on every call.
 */
package cn.norvavio.longofflinejni.network;

import java.util.List;

import unnamed.Lists;

/**
 * 恢复时按序切换的网络类型（字符串常量）。
 */
public final class NetworkRecoveryFlap {

    private NetworkRecoveryFlap() {}

    public static final long STEP_DELAY_MS = 300L;

    public static final NetworkRecoveryFlap INSTANCE = new NetworkRecoveryFlap();

    /** 网络切换顺序：4g → wifi → 4g → wifi */
    private static final List<String> types = Lists.listOf("NETWORK_4G", "NETWORK_WIFI", "NETWORK_4G", "NETWORK_WIFI");

    public List<String> getTypes() {
        return types;
    }
}
