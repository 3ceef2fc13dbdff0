package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreens.ShowStatusText: recomposes it with the same arguments. */
public final class StatusTextProperties implements Function2 {
    private final FlowState flowState;
    private final NativeLoginSdkCoordinator coordinator;
    private final LoginScreenState screenState;
    private final int changed;

    public StatusTextProperties(FlowState flowState, NativeLoginSdkCoordinator coordinator, LoginScreenState screenState, int changed, int kind) {
        this.flowState = flowState;
        this.coordinator = coordinator;
        this.screenState = screenState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.ShowStatusText(flowState, coordinator, screenState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
