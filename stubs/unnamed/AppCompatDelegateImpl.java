package unnamed;

import android.content.Context;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl: a live delegate with its context.
 */
public abstract class AppCompatDelegateImpl extends DelegateManager {
    public Context context;

    public abstract boolean applyDayNight(boolean allowRecreation, boolean isLocalesUpdateNeeded);

    public abstract void onBackPressed();
}
