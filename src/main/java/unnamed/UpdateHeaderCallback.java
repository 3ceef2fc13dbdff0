package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.UpdateHeader. */
public final class UpdateHeaderCallback implements Function2 {
    private final boolean showLater;
    private final UpdateStyle style;
    private final Function0 onUpdate;
    private final Function0 onLater;
    private final int changed;

    public UpdateHeaderCallback(boolean showLater, UpdateStyle style, Function0 onUpdate, Function0 onLater, int changed) {
        this.showLater = showLater;
        this.style = style;
        this.onUpdate = onUpdate;
        this.onLater = onLater;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.UpdateHeader(showLater, style, onUpdate, onLater, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
