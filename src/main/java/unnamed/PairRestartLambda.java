package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.ErrorCard: recomposes it with the same arguments. kind is the case the caller names; this block has one. */
public final class PairRestartLambda implements Function2 {
    private final int changed;
    private final String errorMessage;
    private final Function1 onRetry;

    public PairRestartLambda(int changed, int kind, String errorMessage, Function1 onRetry) {
        this.changed = changed;
        this.errorMessage = errorMessage;
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.ErrorCard(errorMessage, onRetry, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
