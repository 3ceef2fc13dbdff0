// Stands in for the handler a lifecycle effect hands each lifecycle event to.
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEventHandler {
    void onEvent(Lifecycle.Event event);
}
