package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function1;

/**
 * The coordinator's effect: while it is on the screen, each return to the screen completes a login
 * the SDK finished elsewhere; when it leaves the screen its pending login states are reset.
 */
public final class LaunchLambda implements Function1 {
    private final NativeLoginSdkCoordinator coordinator;

    public LaunchLambda(int kind, NativeLoginSdkCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke(Object scope) {
        LifecycleEventObserver onResume = (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                coordinator.completeSignedInLogin();
            }
        };
        coordinator.contextHolder.getLifecycle().addObserver(onResume);
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                coordinator.contextHolder.getLifecycle().removeObserver(onResume);
                coordinator.dataUpdater.resetAllStates();
            }
        };
    }
}
