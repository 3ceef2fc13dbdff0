package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.ErrorText: recomposes it with the same arguments. kind is the case the caller names; this block has one. */
public final class StateRestartLambda implements Function2 {
    private final int changed;
    private final VerifyUiState state;

    public StateRestartLambda(int changed, int kind, VerifyUiState state) {
        this.changed = changed;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.ErrorText(state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
