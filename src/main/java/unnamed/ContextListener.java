package unnamed;

import android.content.Context;

/**
 * An activity's injection hook, run when its context becomes available (before onCreate goes on):
 * builds the activity's component through the activity's component holder. kind 1 serves the
 * main activity, kind 2 the bind-phone activity.
 */
public final class ContextListener implements HostContext.OnContextAvailableListener {
    public final HostContext owner;
    public final int kind;

    public ContextListener(HostContext owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((Supplier) owner).get();
    }
}
