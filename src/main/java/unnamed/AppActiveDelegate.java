package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

/**
 * Knows whether the app is in the foreground and which activity was started last. Switches run on
 * handler and are passed to every started APM component.
 */
public final class AppActiveDelegate {
    public static final AppActiveDelegate INSTANCE = new AppActiveDelegate();

    public final ActivityLifecycleTracker callbacks = new ActivityLifecycleTracker(this);
    public volatile boolean inited;
    /**
     * The tracker is registered only by init, so it is tracking whenever it gets callbacks.
     */
    public volatile boolean isTracking = true;
    public volatile boolean isForeground;
    public volatile String visibleScene = "default";
    public Handler handler = new Handler(Looper.getMainLooper());

    private AppActiveDelegate() {
    }

    public static void notifyBackground(AppActiveDelegate delegate, String scene) {
        StringUtils2.logInfo("KApm.AppActiveDelegate", "onBackground... visibleScene[%s]", scene);
        delegate.handler.post(new DelegateTask(delegate, 1));
    }

    public final void setForeground(boolean foreground) {
        if (this.isForeground == foreground) {
            return;
        }
        this.isForeground = foreground;
        HashSet components = ComponentRegistry.INSTANCE.components;
        synchronized (components) {
            for (Object component : components) {
                ((ApmComponent) component).onForeground(foreground);
            }
        }
    }
}
