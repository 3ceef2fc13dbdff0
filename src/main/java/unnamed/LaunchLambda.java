package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/** The coordinator's effect: when it leaves the screen its pending login states are reset. */
public final class LaunchLambda implements Function1 {
    private final NativeLoginSdkCoordinator coordinator;

    public LaunchLambda(int kind, NativeLoginSdkCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke(Object scope) {
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                coordinator.dataUpdater.resetAllStates();
            }
        };
    }
}
