/*
 * Reports every created activity to ActivityTracker.track; other callbacks come from
 * ActivityCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class TrackingActivityCallbacks extends ActivityCallbacks {
    @Override
    public void onActivityCreated(Activity component, Bundle bundle) {
        // Throws for a null activity.
        component.getClass();
        int t = BuildInfo.level;
        ActivityTracker.track(component);
    }
}
