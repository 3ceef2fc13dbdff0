/*
 * Holds fixed settings for address racing: log tags for HTTP and WebSocket, the two 250 ms wait
 * limits used by FastConnectivityChecker, and the switch that picks a checker. The switch is read
 * from the global FuncConfig on every call and is not cached here.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import cn.syvofen.support.base.net.InternalGlobal;

public final class HappyEyeballsConfig {

    public static final String HTTP_TAG = "http_HappyEyeballs";

    public static final String WS_TAG = "ws_HappyEyeballs";
    public static final int TCP_CONNECT_TIMEOUT = 10000;
    public static final int MAX_TCP_COMPETITIVE_COUNT = 3;
    public static final HappyEyeballsConfig INSTANCE;

    public final long getFirstTestConnectivityTimeout() {
        return 250L;
    }


    public final long getCompetitiveSingleTimeout() {
        return 250L;
    }

    public final boolean useFastConnectivityChecker() {
        return InternalGlobal.getFuncConfig().useFastConnectivityChecker();
    }

    private HappyEyeballsConfig() {
    }

    static {
        HappyEyeballsConfig instance = new HappyEyeballsConfig();
        INSTANCE = instance;
    }
}
