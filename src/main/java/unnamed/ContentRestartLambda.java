package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.LoginContent: recomposes it with the same arguments. */
public final class ContentRestartLambda implements Function2 {
    private final VerifyUiState state;
    private final Function1 onPhoneInput;
    private final Function1 onCodeInput;
    private final Function0 onSendCode;
    private final Function0 onVerifyLogin;
    private final Function0 onBack;
    private final int changed;

    public ContentRestartLambda(VerifyUiState state, Function1 onPhoneInput, Function1 onCodeInput, Function0 onSendCode, Function0 onVerifyLogin, Function0 onBack, int changed) {
        this.state = state;
        this.onPhoneInput = onPhoneInput;
        this.onCodeInput = onCodeInput;
        this.onSendCode = onSendCode;
        this.onVerifyLogin = onVerifyLogin;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.LoginContent(state, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
