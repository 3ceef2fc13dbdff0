/*
 * Supplier over one SelectionSource, chosen by kind: 0 returns primaryValue, 1 calls computeValue
 * on each invoke, and any other kind returns fallbackValue. Fields are read at call time, not when
 * the supplier is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectorSupplier implements Function0 {
    public final int kind;
    public final SelectionSource source;

    public SelectorSupplier(SelectionSource source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SelectionSource source = this.source;
        switch (i) {
            case 0:
                return source.primaryValue;
            case 1:
                return source.computeValue();
            default:
                return source.fallbackValue;
        }
    }
}
