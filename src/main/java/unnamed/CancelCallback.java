/*
 * Cancellation listener whose behaviour depends on kind: kind 0 cancels a CancellableTask, and
 * every other kind moves a CancellableSession's tracker to CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;
    public CancelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (kind) {
            case 0:
                ((CancellableTask) target).cancel(null);
                return;
            case 1:
            default:
                // Kind 1 and any unknown kind share this path. A null session or tracker is
                // skipped. The tracker field is read again before commitState, and setState always
                // runs first.
                CancellableSession session = (CancellableSession) target;
                if (session != null) {
                    StatusTracker tracker = session.tracker;
                    if (tracker != null) {
                        tracker.setState(TextConfig.CANCELLED);
                    }
                    StatusTracker tracker2 = session.tracker;
                    if (tracker2 != null) {
                        tracker2.commitState(TextConfig.CANCELLED);
                    }
                }
                return;
        }
    }
}
