// Stands in for lifecycle's LifecycleRegistry as a back stack entry makes it: moves to a state, on the main thread.
package unnamed;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

public final class LifecycleTracker {
    public final BackStackEntry owner;
    public final boolean enforceMainThread;
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleTracker(BackStackEntry owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public void enforceMainThread(String methodName) {
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public void moveTo(Lifecycle.State next) {
        state = next;
    }
}
