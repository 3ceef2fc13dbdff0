/*
 * Keeps the last node state and calls observer only when an event brings a state unequal to it, so
 * repeated equal events notify once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObservableValue extends NodeBase implements StateEventNode {
    public Function1 observer;
    public NodeState value;

    @Override
    public final void onStateEvent(NodeState state) {
        if (!StringUtils2.areEqual(this.value, state)) {
            this.value = state;
            this.observer.invoke(state);
        }
    }
}
