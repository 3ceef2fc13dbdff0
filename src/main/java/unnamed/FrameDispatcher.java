/*
 * Runs AndroidUiDispatcher's queued work from two entry points: a Choreographer frame callback and
 * a Runnable posted on its handler. Both drain the dispatcher's queue first. The frame path then
 * takes the ready callback list under the shared lock and runs it outside the lock. The runnable
 * path cancels the pending frame when no frame callbacks are waiting.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {

    public final AndroidUiDispatcher scheduler;

    public FrameDispatcher(AndroidUiDispatcher scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        scheduler.handler.removeCallbacks(this);
        AndroidUiDispatcher.drainQueue(scheduler);

        AndroidUiDispatcher owner = scheduler;
        ArrayList callbacks;
        synchronized (owner.lock) {
            if (!owner.isFrameScheduled) {
                return;
            }
            owner.isFrameScheduled = false;
            // Swapping hands the taken list to this frame, and callbacks posted while it runs land
            // in the other list. The taken list becomes the spare after it is cleared.
            callbacks = owner.readyTasks;
            owner.readyTasks = owner.delayedTasks;
            owner.delayedTasks = callbacks;
        }

        for (int i = 0, size = callbacks.size(); i < size; i++) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(frameTimeNanos);
        }
        callbacks.clear();
    }

    @Override
    public final void run() {
        AndroidUiDispatcher.drainQueue(scheduler);

        AndroidUiDispatcher owner = scheduler;
        synchronized (owner.lock) {
            if (owner.readyTasks.isEmpty()) {
                owner.choreographer.removeFrameCallback(this);
                owner.isFrameScheduled = false;
            }
        }
    }
}
