package unnamed;

public interface CancellableListener extends Listener {
    /**
     * Called with each dispatched event. This is the one method implementors must supply.
     */
    void handle(Event event);
}
