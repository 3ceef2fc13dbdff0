package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus handlers, by kind. 0: the input field records its focus state. */
public final class FocusLambdas implements Function1 {
    public final int kind;
    public final Object scope;
    public final InputPanelState state;

    public FocusLambdas(int kind, Object scope, InputPanelState state) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object focusState) {
        state.focus = focusState;
        return Unit.INSTANCE;
    }
}
