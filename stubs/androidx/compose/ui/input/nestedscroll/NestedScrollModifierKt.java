package androidx.compose.ui.input.nestedscroll;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk nestedScroll facade of Compose UI: the connection is kept as data;
 * no scroll events are dispatched.
 */
public abstract class NestedScrollModifierKt {
    public static Modifier nestedScroll(Modifier modifier, Object connection, Object dispatcher) {
        return modifier.then(new NestedScrollElement(connection));
    }

    /** The nested-scroll element. */
    public static final class NestedScrollElement implements Modifier.Element {
        public final Object connection;

        public NestedScrollElement(Object connection) {
            this.connection = connection;
        }
    }
}
