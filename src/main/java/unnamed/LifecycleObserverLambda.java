package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer picked by kind. Kind 2 watches the login dialog: once it is destroyed the
 * coordinator's progress states are reset.
 */
public final class LifecycleObserverLambda implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 2 && event == Lifecycle.Event.ON_DESTROY) {
            ((NativeLoginSdkCoordinator) target).dataUpdater.resetAllStates();
        }
    }
}
