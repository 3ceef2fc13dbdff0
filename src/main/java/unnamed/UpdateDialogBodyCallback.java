package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.UpdateDialogBody. */
public final class UpdateDialogBodyCallback implements Function2 {
    private final UpdateInfo info;
    private final UpdateStyle style;
    private final Function0 onDismiss;
    private final Function0 onUpdate;
    private final Function0 onLater;
    private final Modifier modifier;
    private final int changed;

    public UpdateDialogBodyCallback(UpdateInfo info, UpdateStyle style, Function0 onDismiss, Function0 onUpdate, Function0 onLater, Modifier modifier, int changed, int kind) {
        this.info = info;
        this.style = style;
        this.onDismiss = onDismiss;
        this.onUpdate = onUpdate;
        this.onLater = onLater;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.UpdateDialogBody(info, style, onDismiss, onUpdate, onLater, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
