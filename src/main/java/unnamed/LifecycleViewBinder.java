/*
 * Ties a composition hosted in a TouchDispatchView to lifecycle events. ON_CREATE, if not yet
 * disposed, registers a callback carrying the stored content for when the view's tree owners
 * become available. ON_DESTROY disposes. Other events are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleViewBinder implements DisposableComposition, Callback {
    public final TouchDispatchView view;
    public final CompositionHandle composition;
    public BinaryFunction content;
    public Observer observer;
    public boolean disposed;

    public LifecycleViewBinder(TouchDispatchView touchDispatchView, CompositionHandle compositionHandle) {
        this.view = touchDispatchView;
        this.composition = compositionHandle;
        // Content starts as ComposableDefaults.EMPTY until it is replaced.
        this.content = ComposableDefaults.EMPTY;
    }

    public final void dispose() {
        // The disposed flag limits clearing the view tag and notifying the observer to the first
        // call. composition.dispose still runs on every call.
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(2131231270, (Object) null);
            Observer observer = this.observer;
            if (observer != null) {
                observer.onEnd(this);
            }
        }
        this.composition.dispose();
    }

    public final void subscribeToOwners(BinaryFunction function2) {
        this.view.setOnViewTreeOwnersAvailable(new IndexedCallback(14, this, function2));
    }

    @Override
    public final void handle(LifecycleSource lifecycleSource, Lifecycle.Event lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            dispose();
        } else if (lifecycleEvent != Lifecycle.Event.ON_CREATE) {
        } else {
            if (!this.disposed) {
                subscribeToOwners(this.content);
            }
        }
    }
}
