package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.UpdateStatusSection. */
public final class UpdateStatusCallback implements Function2 {
    private final UpdateStyle style;
    private final Function0 onUpdate;
    private final int changed;

    public UpdateStatusCallback(UpdateStyle style, Function0 onUpdate, int changed, int kind) {
        this.style = style;
        this.onUpdate = onUpdate;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.UpdateStatusSection(style, onUpdate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
