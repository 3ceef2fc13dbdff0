package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * What the home page's back handling remembers: whether the page is the current one and
 * resumed, when back was last pressed on it, and the back press the page is being asked about
 * (pendingCallback, until it is settled).
 */
public final class PageSession implements LifecycleEventObserver {
    public boolean current;
    public boolean resumed;
    public long lastBackPressAt;
    public WebViewBackHandler pendingCallback;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        resumed = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (!resumed) {
            lastBackPressAt = 0L;
        }
    }
}
