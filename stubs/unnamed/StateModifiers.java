package unnamed;

import kotlin.jvm.functions.Function1;

// Stands in for a Compose modifier that hands a state's events to a handler; the handler is kept as data.
public final class StateModifiers {
    private StateModifiers() {
    }

    public static Modifier withHandler(Modifier modifier, Object state, Function1 handler) {
        return modifier.then(new HandlerElement(state, handler));
    }

    public static final class HandlerElement implements Modifier.Element {
        public final Object state;
        public final Function1 handler;

        public HandlerElement(Object state, Function1 handler) {
            this.state = state;
            this.handler = handler;
        }
    }
}
