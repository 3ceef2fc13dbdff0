package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.FileSizeText: recomposes it with the same arguments. */
public final class DownloadRowRestart implements Function2 {
    private final boolean enabled;
    private final DownloadState state;
    private final Function0 onRowClick;
    private final Function0 onInfoClick;
    private final Function0 onActionClick;
    private final int changed;

    public DownloadRowRestart(boolean enabled, DownloadState state, Function0 onRowClick, Function0 onInfoClick, Function0 onActionClick, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.onRowClick = onRowClick;
        this.onInfoClick = onInfoClick;
        this.onActionClick = onActionClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.FileSizeText(enabled, state, onRowClick, onInfoClick, onActionClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
