/*
 * FutureTask that hands its outcome to an owner when it completes. A normal result is delivered as
 * is, an interruption or failure is wrapped in a new PermissionResult, and a cancelled task
 * delivers nothing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class PermissionFuture extends FutureTask {
    public PermissionOwner owner;

    @Override
    public final void done() {
        try {
            if (isCancelled()) {
                return;
            }
            try {
                this.owner.deliver((PermissionResult) get());
            } catch (InterruptedException | ExecutionException e) {
                this.owner.deliver(new PermissionResult(e));
            }
        } finally {
            // Clearing the owner in finally releases it after completion, including on
            // cancellation or when delivery throws.
            this.owner = null;
        }
    }

    public PermissionFuture(Callable callable) {
        super(callable);
    }
}
