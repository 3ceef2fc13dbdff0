package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.AvatarInitial: recomposes it with the same arguments. */
public final class AvatarInitialRestart implements Function2 {
    private final String name;
    private final int size;
    private final int changed;

    public AvatarInitialRestart(String name, int size, int changed) {
        this.name = name;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.AvatarInitial(name, size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
