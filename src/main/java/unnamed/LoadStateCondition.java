/*
 * Boolean predicate over a LoadState's result and error, chosen by kind. Kind 0 is true once
 * either a result or an error is set. Kind 1 is true when an error is set. Kind 2 is true when
 * neither is set. Any other kind is true when a result is present. Both values are read on every
 * invoke, so the answer follows state changes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadStateCondition extends Lambda implements Function0 {
    public final int kind;
    public final LoadState state;

    public LoadStateCondition(LoadState state, int i) {
        super(0);
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LoadState state = this.state;
        switch (i) {
            case 0:
                return Boolean.valueOf(((LoadedContent) state.result.getValue()) != null || ((Throwable) state.error.getValue()) != null);
            case 1:
                return Boolean.valueOf(((Throwable) state.error.getValue()) != null);
            case 2:
                return Boolean.valueOf(((LoadedContent) state.result.getValue()) == null && ((Throwable) state.error.getValue()) == null);
            default:
                return Boolean.valueOf(((LoadedContent) state.result.getValue()) != null);
        }
    }
}
