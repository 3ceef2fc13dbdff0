package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.UpdateDialog: recomposes it with the same arguments. */
public final class UpdateDialogRestart implements Function2 {
    private final UpdateInfo info;
    private final Function0 onDismiss;
    private final Function0 onUpdate;
    private final UpdateStyle style;
    private final Function0 onLater;
    private final int changed;

    public UpdateDialogRestart(UpdateInfo info, Function0 onDismiss, Function0 onUpdate, UpdateStyle style, Function0 onLater, int changed) {
        this.info = info;
        this.onDismiss = onDismiss;
        this.onUpdate = onUpdate;
        this.style = style;
        this.onLater = onLater;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.UpdateDialog(RecomposeScopeImplKt.updateChangedFlags(changed | 1), style, (Composer) composer, onDismiss, onUpdate, onLater, info);
        return Unit.INSTANCE;
    }
}
