/*
 * Lifecycle observer contract with a single handle method taking an Event.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface CancellableListener extends LifecycleObserver {
    void handle(Event event);
}
