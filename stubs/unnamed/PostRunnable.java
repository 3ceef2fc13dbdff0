// Stands in for androidx.core's ActivityRecreator posted tasks: kind 1 does nothing, kind 2 unregisters the watcher.
package unnamed;

import android.app.Application;

public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public PostRunnable(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The recreating token is not kept.
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((ActivityLifecycleWatcher) second);
        }
    }
}
