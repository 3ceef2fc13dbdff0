/*
 * Reports a window host's position to a callback. The constructor builds helpers tied to the
 * context and host, including a DnsListener given a reference to notifyPositionChanged.
 * notifyPositionChanged reads the host's layout params and reports their x and y along with the
 * stored y. setY updates that field and publishes it to RecordingLiveData.yState.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class PositionTracker {
    public final Context context;
    public final WindowHost host;
    public final PositionCallback callback;
    public final TaskRunnable2 positionListener;
    public final ListenerHolder listener;
    public final MultiRoleHelper scrollHelper;
    public final DnsListener notifier;
    public int x;
    public int y;

    public PositionTracker(Context context, WindowHost host, PositionCallback callback) {
        this.context = context;
        this.host = host;
        this.callback = callback;

        this.positionListener = new TaskRunnable2(
                11,
                this
        );

        this.listener = new ListenerHolder(
                context,
                host
        );

        this.scrollHelper = new MultiRoleHelper(
                10,
                context,
                host
        );

        // The MultiStepTask names notifyPositionChanged and its descriptor ()V, so the listener
        // can call back into this tracker.
        this.notifier = new DnsListener(
                host,
                new MultiStepTask(
                        0,
                        this,
                        PositionTracker.class,
                        "notifyPositionChanged",
                        "notifyPositionChanged()V",
                        0,
                        0,
                        7
                )
        );
    }

    public final void notifyPositionChanged() {
        WindowManager.LayoutParams params = host.getLayoutParams();

        // If the host has no layout params yet, nothing is reported.
        if (params != null) {
            Integer x = params.x;
            Integer y = params.y;

            // The third argument is the y last passed to setY, not params.y.
            callback.onPositionChanged(
                    x,
                    y,
                    this.y
            );
        }
    }

    /** The window was moved: the new position is reported. */
    public final void updatePosition() {
        notifyPositionChanged();
    }

    public final void setY(int y) {
        this.y = y;
        RecordingLiveData
                .yState
                .setValue(
                        (Integer) y
                );
    }
}
