package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.UpdateContent. */
public final class UpdateContentCallback implements Function2 {
    private final UpdateInfo info;
    private final List notes;
    private final Modifier modifier;
    private final int changed;

    public UpdateContentCallback(UpdateInfo info, List notes, Modifier modifier, int changed, int kind) {
        this.info = info;
        this.notes = notes;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.UpdateContent(info, notes, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
