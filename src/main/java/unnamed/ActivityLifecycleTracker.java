/*
 * Keeps the shared AppActiveDelegate's foreground state in step with activity lifecycle and
 * memory-trim callbacks. onActivityStarted records the started activity's class name as the
 * delegate's visibleScene. If the delegate is tracking and not yet foreground, it also posts a
 * DelegateTask to the delegate's handler. onActivityStopped searches ActivityThread's activity
 * records by reflection for an unpaused activity, and reports background with the last
 * visibleScene when none is found. onTrimMemory reports background at level 20 while foreground,
 * and every other callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;

import java.lang.reflect.Field;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Delegate shared with the caller. Its visibleScene, isForeground, isTracking and handler are
     * read or written by these callbacks.
     */
    public final AppActiveDelegate tracker;

    public ActivityLifecycleTracker(AppActiveDelegate tracker) {
        this.tracker = tracker;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        String name = activity.getClass().getName();
        AppActiveDelegate delegate = this.tracker;
        // visibleScene is updated on every start, even when already foreground, so a later
        // background report names the most recently started activity.
        delegate.visibleScene = name;
        if (delegate.isForeground) {
            return;
        }
        // When not tracking, only the scene name is recorded and no task is posted.
        if (delegate.isTracking) {
            StringUtils2.logInfo("KApm.AppActiveDelegate", "onForeground... visibleScene[%s]", name);
            // The foreground work is posted to the delegate's handler as DelegateTask kind 0
            // instead of running inside this callback.
            delegate.handler.post(new DelegateTask(delegate, 0));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        // Start time for the lookup-cost debug log written in the finally block.
        long startMillis = System.currentTimeMillis();
        // Name of the first activity that is not paused, found through ActivityThread
        String topActivityName = null;
        // The outer try/finally logs the cost whether the reflective lookup finds an activity,
        // finds none or throws.
        try {
            try {
                // ActivityThread and its mActivities map are not public API, so they are reached
                // by reflection with setAccessible.
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Object activityThread = cls.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                Field declaredField = cls.getDeclaredField("mActivities");
                declaredField.setAccessible(true);
                ArrayMap arrayMap = (ArrayMap) declaredField.get(activityThread);
                // An empty map leaves topActivityName null, which is then treated as background.
                if (arrayMap.size() >= 1) {
                    // The first record whose paused flag is false wins, in the map's iteration
                    // order, and the loop stops there.
                    for (Object obj : arrayMap.values()) {
                        Class<?> recordClass = obj.getClass();
                        Field pausedField = recordClass.getDeclaredField("paused");
                        pausedField.setAccessible(true);
                        if (!pausedField.getBoolean(obj)) {
                            Field activityField = recordClass.getDeclaredField("activity");
                            activityField.setAccessible(true);
                            topActivityName = ((Activity) activityField.get(obj)).getClass().getName();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any reflection failure is printed and leaves topActivityName null, so a failed
                // lookup also ends in a background report.
                e.printStackTrace();
            }
        } finally {
            StringUtils2.logDebug("KApm.AppActiveDelegate", "[getTopActivityName] Cost:%s", Long.valueOf(System.currentTimeMillis() - startMillis));
        }
        // No unpaused activity means the app is reported as background with the scene from the
        // last onActivityStarted; unlike onTrimMemory, isForeground is not checked here.
        if (topActivityName == null) {
            AppActiveDelegate delegate = this.tracker;
            AppActiveDelegate.notifyBackground(delegate, delegate.visibleScene);
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        StringUtils2.logInfo("KApm.AppActiveDelegate", "[onTrimMemory] level:%s", Integer.valueOf(i));
        // Only level 20 (ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) continues; for example, level
        // 40 is logged and then ignored.
        if (i != 20) {
            return;
        }
        AppActiveDelegate delegate = this.tracker;
        // Background is reported only while the delegate is marked foreground.
        if (delegate.isForeground) {
            AppActiveDelegate.notifyBackground(delegate, delegate.visibleScene);
        }
    }
}
