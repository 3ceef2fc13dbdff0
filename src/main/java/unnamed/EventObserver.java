package unnamed;

/**
 * Told of each event it is registered for.
 */
public interface EventObserver {
    void onEvent(Object event);
}
