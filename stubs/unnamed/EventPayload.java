package unnamed;

/**
 * Stand-in for the library event that SwitchTask's case 0 unwraps: it carries one value.
 */
public final class EventPayload {
    public final Object value;

    public EventPayload(Object value) {
        this.value = value;
    }
}
