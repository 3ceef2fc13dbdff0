package unnamed;

import android.content.Context;

/**
 * Restarts the app's main process through AppRestartActivity, from the context it holds.
 */
public final class ProcessRestarter {
    public final Context context;

    public ProcessRestarter(Context context) {
        this.context = context;
    }
}
