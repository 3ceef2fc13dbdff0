package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs an asynchronous bridge action off the main thread and hands its JSON result to the page's callback. */
public final class BridgeTask implements Runnable {
    public final Function0 work;
    public final WpsJsBridge bridge;
    public final String callback;
    public final int kind;

    public BridgeTask(Function0 work, WpsJsBridge bridge, String callback, int kind) {
        this.work = work;
        this.bridge = bridge;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        bridge.deliver(callback, (String) work.invoke());
    }
}
