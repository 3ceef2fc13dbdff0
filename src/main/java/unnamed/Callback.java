package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Receives a response together with the source it belongs to.
 */
public interface Callback extends Listener {

    /**
     * Gets both the source that produced the response and the response.
     */
    void handle(EventSource owner, Lifecycle.Event response);
}
