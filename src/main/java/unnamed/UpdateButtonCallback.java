package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.UpdateButtonRow. */
public final class UpdateButtonCallback implements Function2 {
    private final boolean showClose;
    private final Function0 onClose;
    private final int changed;

    public UpdateButtonCallback(boolean showClose, Function0 onClose, int changed, int kind) {
        this.showClose = showClose;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.UpdateButtonRow(showClose, onClose, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
