package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.PhoneLoginScreen: recomposes it with the same arguments. */
public final class ScreenRestartLambda implements Function2 {
    private final SettingsNavigator navigator;
    private final String phone;
    private final Function0 onLoginSuccess;
    private final VerifyViewModel viewModel;
    private final int changed;

    public ScreenRestartLambda(SettingsNavigator navigator, String phone, Function0 onLoginSuccess, VerifyViewModel viewModel, int changed) {
        this.navigator = navigator;
        this.phone = phone;
        this.onLoginSuccess = onLoginSuccess;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.PhoneLoginScreen(navigator, phone, onLoginSuccess, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
