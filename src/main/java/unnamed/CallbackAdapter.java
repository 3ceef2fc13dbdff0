package unnamed;

import kotlin.Pair;

/**
 * Adapts a (callback, config) pair; kind says how the callback is called.
 */
public final class CallbackAdapter {
    public final int kind;
    public final Pair pair;

    public CallbackAdapter(int kind, Pair pair) {
        this.kind = kind;
        this.pair = pair;
    }
}
