package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics of the input field, by kind. 3: the field is described by its label. */
public final class SemanticsLambdas implements Function1 {
    public final String label;
    public final Object scope;
    public final InputPanelState state;
    public final int kind;

    public SemanticsLambdas(String label, Object scope, InputPanelState state, int kind) {
        this.label = label;
        this.scope = scope;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        state.label = label;
        return Unit.INSTANCE;
    }
}
