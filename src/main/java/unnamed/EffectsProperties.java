package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreens.bindEffects: recomposes it with the same arguments. */
public final class EffectsProperties implements Function2 {
    private final NativeLoginSdkCoordinator session;
    private final LoginScreenState screenState;
    private final Function1 onNavigateSuccess;
    private final int changed;

    public EffectsProperties(NativeLoginSdkCoordinator session, LoginScreenState screenState, Function1 onNavigateSuccess, int changed, int kind) {
        this.session = session;
        this.screenState = screenState;
        this.onNavigateSuccess = onNavigateSuccess;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.bindEffects(session, screenState, onNavigateSuccess, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
