package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Gives the page the result of an asynchronous bridge call: (callback id, JSON result).
 */
public final class BridgeResultCallback implements Function2<String, String, Unit> {
    public final WpsJsBridge bridge;
    public final int kind;

    public BridgeResultCallback(WpsJsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String callbackId, String result) {
        bridge.deliver(callbackId, result);
        return Unit.INSTANCE;
    }
}
