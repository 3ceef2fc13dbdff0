package unnamed;

import android.view.View;

/** Runs the task when the view is detached, so a view leaving the window before the delay still gets it. */
public final class ListenerWrapper implements View.OnAttachStateChangeListener {
    public final Runnable task;

    public ListenerWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        task.run();
    }
}
