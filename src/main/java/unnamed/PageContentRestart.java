package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.AvatarWithStatus: recomposes it with the same arguments. */
public final class PageContentRestart implements Function2 {
    private final InfoState info;
    private final LoginStep step;
    private final float bottomPadding;
    private final HomeWebViewHost host;
    private final Modifier modifier;
    private final int changed;

    public PageContentRestart(InfoState info, LoginStep step, float bottomPadding, HomeWebViewHost host, Modifier modifier, int changed) {
        this.info = info;
        this.step = step;
        this.bottomPadding = bottomPadding;
        this.host = host;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.AvatarWithStatus(info, step, bottomPadding, host, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
