package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreenKt.BackButtonBar: recomposes it with the same arguments. kind is the case the caller names; this block has one. */
public final class CallbackRestartLambda implements Function2 {
    private final int changed;
    private final Function0 onBack;

    public CallbackRestartLambda(int changed, int kind, Function0 onBack) {
        this.changed = changed;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreenKt.BackButtonBar(onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
