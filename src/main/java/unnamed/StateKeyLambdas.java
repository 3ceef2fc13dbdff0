package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Handlers of the input field's events, by kind; each records the event on the panel state. */
public final class StateKeyLambdas implements Function1 {
    public final InputPanelState state;
    public final int kind;

    public StateKeyLambdas(InputPanelState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        state.lastEvent = event;
        return Unit.INSTANCE;
    }
}
