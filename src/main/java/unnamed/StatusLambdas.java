package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.UpdateStatus. */
public final class StatusLambdas implements Function2 {
    private final int changed;
    private final int kind;
    private final LoginStep step;

    public StatusLambdas(int changed, int kind, LoginStep step) {
        this.changed = changed;
        this.kind = kind;
        this.step = step;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.UpdateStatus(step, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
