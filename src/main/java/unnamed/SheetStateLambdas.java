package unnamed;

import kotlin.jvm.functions.Function1;

/** Whether a sheet may move to a value, by kind. 14: any value is allowed. */
public final class SheetStateLambdas implements Function1 {
    public final int kind;
    public final boolean skipPartiallyExpanded;

    public SheetStateLambdas(int kind, boolean skipPartiallyExpanded) {
        this.kind = kind;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
    }

    @Override
    public Object invoke(Object value) {
        return Boolean.TRUE;
    }
}
