package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreens.ShowAccountPicker: recomposes it with the same arguments. */
public final class ShowAccountPickerProperties implements Function2 {
    private final LoginScreenState screenState;
    private final Function1 observeHolder;
    private final Function0 onShowAccountPicker;
    private final Function2 onSelectAccount;
    private final int changed;

    public ShowAccountPickerProperties(LoginScreenState screenState, Function1 observeHolder, Function0 onShowAccountPicker, Function2 onSelectAccount, int changed) {
        this.screenState = screenState;
        this.observeHolder = observeHolder;
        this.onShowAccountPicker = onShowAccountPicker;
        this.onSelectAccount = onSelectAccount;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.ShowAccountPicker(screenState, observeHolder, onShowAccountPicker, onSelectAccount, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
