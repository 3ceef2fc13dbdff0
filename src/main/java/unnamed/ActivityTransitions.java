/*
 * Static helpers over the Android activity APIs: one lets a pending intent start an activity from
 * the background, and the other applies a transition override with both animation resource ids set
 * to 0.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;

public abstract class ActivityTransitions {
    public static ActivityOptions allowBackgroundStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void overrideTransition(Activity activity, int overrideType) {
        activity.overrideActivityTransition(overrideType, 0, 0);
    }
}
