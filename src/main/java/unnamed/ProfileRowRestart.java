package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.ProfileRow: recomposes it with the same arguments. */
public final class ProfileRowRestart implements Function2 {
    private final String name;
    private final Object avatar;
    private final String userId;
    private final Function0 onClick;
    private final int changed;

    public ProfileRowRestart(String name, Object avatar, String userId, Function0 onClick, int changed) {
        this.name = name;
        this.avatar = avatar;
        this.userId = userId;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.ProfileRow(name, avatar, userId, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
