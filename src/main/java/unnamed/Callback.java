package unnamed;

/**
 * Receives a response together with the source it belongs to.
 */
public interface Callback extends Listener {

    /**
     * Gets both the source that produced the response and the response.
     */
    void handle(EventSource owner, Response2 response);
}
