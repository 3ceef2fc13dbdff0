package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.SectionContent: recomposes it with the same arguments. */
public final class SectionRestart implements Function2 {
    private final String title;
    private final Object avatar;
    private final String subtitle;
    private final boolean enabled;
    private final DownloadState state;
    private final List options;
    private final Function0 onHeaderClick;
    private final Function0 onAvatarClick;
    private final Function0 onInfoClick;
    private final Function1 onSelect;
    private final Function0 onRowAction;
    private final Function0 onActionClick;
    private final Function0 onRowClick;
    private final int changed;
    private final int changed1;

    public SectionRestart(String title, Object avatar, String subtitle, boolean enabled, DownloadState state, List options, Function0 onHeaderClick, Function0 onAvatarClick, Function0 onInfoClick, Function1 onSelect, Function0 onRowAction, Function0 onActionClick, Function0 onRowClick, int changed, int changed1) {
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.state = state;
        this.options = options;
        this.onHeaderClick = onHeaderClick;
        this.onAvatarClick = onAvatarClick;
        this.onInfoClick = onInfoClick;
        this.onSelect = onSelect;
        this.onRowAction = onRowAction;
        this.onActionClick = onActionClick;
        this.onRowClick = onRowClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.SectionContent(title, avatar, subtitle, enabled, state, options, onHeaderClick, onAvatarClick, onInfoClick, onSelect, onRowAction, onActionClick, onRowClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
