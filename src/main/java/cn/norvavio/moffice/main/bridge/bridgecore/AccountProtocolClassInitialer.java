package cn.norvavio.moffice.main.bridge.bridgecore;

import java.util.Set;

/**
 * The registry of bridge classes, the classes annotated with @AccountNativeBridge.
 */
public final class AccountProtocolClassInitialer {

    private AccountProtocolClassInitialer() {
    }

    public static void initClass(Set<String> classNames) {
        classNames.add("cn.norvavio.moffice.main.bridge.AccountBridgeV2");
        classNames.add("cn.norvavio.moffice.main.bridge.TestBridge");
    }
}
