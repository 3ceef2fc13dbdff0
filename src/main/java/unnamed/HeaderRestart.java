package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.OptionCard: recomposes it with the same arguments. */
public final class HeaderRestart implements Function2 {
    private final String title;
    private final Object avatar;
    private final String subtitle;
    private final Function0 onClick;
    private final Function0 onAvatarClick;
    private final int changed;

    public HeaderRestart(String title, Object avatar, String subtitle, Function0 onClick, Function0 onAvatarClick, int changed) {
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onAvatarClick = onAvatarClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.OptionCard(title, avatar, subtitle, onClick, onAvatarClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
