package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreens.ShowAuthStep: recomposes it with the same arguments. */
public final class AuthStepProperties implements Function2 {
    private final boolean pickerVisible;
    private final LoginScreenState screenState;
    private final AuthStep step;
    private final Function0 onBack;
    private final int changed;

    public AuthStepProperties(boolean pickerVisible, LoginScreenState screenState, AuthStep step, Function0 onBack, int changed) {
        this.pickerVisible = pickerVisible;
        this.screenState = screenState;
        this.step = step;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.ShowAuthStep(pickerVisible, screenState, step, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
