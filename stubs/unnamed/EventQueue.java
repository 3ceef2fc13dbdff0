package unnamed;

import java.util.ArrayDeque;

/**
 * Stand-in for the library holder of a pending-event queue that SwitchTask's case 15 adds to.
 */
public final class EventQueue {
    public final Pending queue = new Pending();

    /** The pending events, in arrival order. */
    public static final class Pending {
        public final ArrayDeque<Event> events = new ArrayDeque<>();

        public void enqueue(Event event) {
            events.addLast(event);
        }
    }
}
