/*
 * Two-argument function that re-runs one of two render calls with the stored functions and flags.
 * Kind 0 uses KotlinClassHolder.render and any other kind uses InvokerHolder.render; both return
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntBinaryInvoker implements BinaryFunction {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final int flags;

    public IntBinaryInvoker(Function0 firstFunction, Function0 secondFunction, int flags, int kind) {
        this.kind = kind;
        this.first = firstFunction;
        this.second = secondFunction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unitResult = Unit.INSTANCE;
        int flags = this.flags;
        Function0 secondFunction = this.second;
        Function0 firstFunction = this.first;
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The stored flags get their lowest bit set before they pass through
                // updateChangedFlags.
                KotlinClassHolder.render(firstFunction, secondFunction, (BridgeCallback) obj, ComposeUtils.updateChangedFlags(flags | 1));
                return unitResult;
            default:
                ((Integer) obj2).intValue();
                InvokerHolder.render(firstFunction, secondFunction, (BridgeCallback) obj, ComposeUtils.updateChangedFlags(flags | 1));
                return unitResult;
        }
    }
}
