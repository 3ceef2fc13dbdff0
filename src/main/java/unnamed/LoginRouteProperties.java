package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreens.LoginRoute: recomposes it with the same arguments. */
public final class LoginRouteProperties implements Function2 {
    private final boolean z;
    private final Function0 appId;
    private final Function0 processor;
    private final Modifier modifier;
    private final NativeLoginViewModel viewModel;
    private final int changed;

    public LoginRouteProperties(boolean z, Function0 appId, Function0 processor, Modifier modifier, NativeLoginViewModel viewModel, int changed) {
        this.z = z;
        this.appId = appId;
        this.processor = processor;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.LoginRoute(z, appId, processor, modifier, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
