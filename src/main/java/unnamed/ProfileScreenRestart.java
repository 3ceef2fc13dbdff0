package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.AccountHeader: recomposes it with the same arguments. */
public final class ProfileScreenRestart implements Function2 {
    private final Function0 onBack;
    private final Function0 onHeaderClick;
    private final Function0 onAvatarClick;
    private final Function0 onInfoClick;
    private final Function1 onSelect;
    private final Function0 onRowAction;
    private final Function0 onActionClick;
    private final Modifier modifier;
    private final AiSettingViewModel viewModel;
    private final int changed;

    public ProfileScreenRestart(Function0 onBack, Function0 onHeaderClick, Function0 onAvatarClick, Function0 onInfoClick, Function1 onSelect, Function0 onRowAction, Function0 onActionClick, Modifier modifier, AiSettingViewModel viewModel, int changed) {
        this.onBack = onBack;
        this.onHeaderClick = onHeaderClick;
        this.onAvatarClick = onAvatarClick;
        this.onInfoClick = onInfoClick;
        this.onSelect = onSelect;
        this.onRowAction = onRowAction;
        this.onActionClick = onActionClick;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.AccountHeader(onBack, onHeaderClick, onAvatarClick, onInfoClick, onSelect, onRowAction, onActionClick, modifier, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
