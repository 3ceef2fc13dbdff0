package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.LoginPanel: recomposes it with the same arguments. kind is the case the caller names; this block has one. */
public final class PanelRestartLambda implements Function2 {
    private final VerifyUiState state;
    private final Function1 onCodeInput;
    private final Function0 onSendCode;
    private final int changed;

    public PanelRestartLambda(VerifyUiState state, Function1 onCodeInput, Function0 onSendCode, int changed, int kind) {
        this.state = state;
        this.onCodeInput = onCodeInput;
        this.onSendCode = onSendCode;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.LoginPanel(state, onCodeInput, onSendCode, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
