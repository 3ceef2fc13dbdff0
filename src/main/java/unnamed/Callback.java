package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Receives a response together with the source it belongs to.
 */
public interface Callback extends Listener, LifecycleEventObserver {

    /**
     * Gets both the source that produced the response and the response.
     */
    void handle(EventSource owner, Lifecycle.Event response);

    /** A lifecycle registry's event reaches handle, with the source's lifecycle as the EventSource. */
    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        handle(source::getLifecycle, event);
    }
}
