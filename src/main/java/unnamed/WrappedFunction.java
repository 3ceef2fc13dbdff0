/*
 * Adapts a state holder and a next function into one Function1, with kind selecting the behaviour.
 * Kind 0 records a TextLayoutResult and forwards it, and any other kind registers next as a
 * listener of state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class WrappedFunction implements Function1 {
    public final int kind;
    public final StateFlow state;
    public final Function1 next;

    public WrappedFunction(StateFlow state, Function1 next, int type) {
        this.kind = type;
        this.state = state;
        this.next = next;
    }

    @Override
    public Object invoke(Object value) {
        // kind 0 stores the TextLayoutResult into the state holder and then forwards it to next. Both state
        // and next may be null in that branch.
        switch (kind) {
            case 0: {
                final Function1 doTransform = next;
                final StateFlow stateFlow = state;
                final TextLayoutResult value1 = (TextLayoutResult)value;
                if (stateFlow != null) {
                    stateFlow.valueHolder.setValue(value1);
                }
                if (doTransform != null) {
                    doTransform.invoke(value1);
                }
                return Unit.INSTANCE;
            }
            // Here value must be an Event and state must be non-null. next is added to state's
            // listeners on each call, and the returned ChildBridge is built with 10, the state and
            // that listener.
            default: {
                final Function1 listener = next;
                final StateFlow stateFlow = state;
                final Event event = (Event)value;
                stateFlow.listeners.add(listener);
                return new ChildBridge(10, stateFlow, listener);
            }
        }
    }
}
