package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.AccountCard: recomposes it with the same arguments. */
public final class ProfileBodyRestart implements Function2 {
    private final String nickname;
    private final Object avatar;
    private final String userId;
    private final boolean available;
    private final DownloadState state;
    private final List tabs;
    private final Function0 onBack;
    private final Function0 onHeaderClick;
    private final Function0 onAvatarClick;
    private final Function0 onInfoClick;
    private final Function1 onSelect;
    private final Function0 onRowAction;
    private final Function0 onActionClick;
    private final Function0 onRowClick;
    private final Modifier modifier;
    private final int changed;
    private final int changed1;

    public ProfileBodyRestart(String nickname, Object avatar, String userId, boolean available, DownloadState state, List tabs, Function0 onBack, Function0 onHeaderClick, Function0 onAvatarClick, Function0 onInfoClick, Function1 onSelect, Function0 onRowAction, Function0 onActionClick, Function0 onRowClick, Modifier modifier, int changed, int changed1) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.userId = userId;
        this.available = available;
        this.state = state;
        this.tabs = tabs;
        this.onBack = onBack;
        this.onHeaderClick = onHeaderClick;
        this.onAvatarClick = onAvatarClick;
        this.onInfoClick = onInfoClick;
        this.onSelect = onSelect;
        this.onRowAction = onRowAction;
        this.onActionClick = onActionClick;
        this.onRowClick = onRowClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.AccountCard(nickname, avatar, userId, available, state, tabs, onBack, onHeaderClick, onAvatarClick, onInfoClick, onSelect, onRowAction, onActionClick, onRowClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
