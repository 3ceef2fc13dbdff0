/*
 * Groups observer holders so that one cancel removes each held observer from a shared listener set
 * and cancels it. pause and resume do nothing.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import java.util.Set;

public final class CompositeCancellable implements ScreenCallbacks {
    /**
     * Set owned by the caller; cancel removes entries from it.
     */
    public final Set listeners;
    public final MutableVector entries;

    public CompositeCancellable(Set listeners) {
        this.listeners = listeners;
        // Starts empty, with room for 16 holders before the vector grows.
        entries = new MutableVector(new ObserverHolder[16], 0);
    }

    @Override
    public final void cancel() {
        Object[] content = this.entries.content;
        // Only the first getSize() slots of content are live; the array can be longer than the
        // element count.
        int len = this.entries.getSize();
        for (int i = 0; i < len; i++) {
            ScreenCallbacks listener = ((ObserverHolder) content[i]).observer;
            // Each observer is removed from the shared set before it is cancelled.
            this.listeners.remove(listener);
            listener.cancel();
        }
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }
}
