package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Kind 2: restart block of UpdateDialogs.UpdateIcon. Kind 3: the alignment of a spacedBy
 * arrangement, placing its content at the start (offset 0).
 */
public final class UpdateIconCallback implements Function2 {
    private final int changed;
    private final int kind;

    public UpdateIconCallback(int kind) {
        this(0, kind);
    }

    public UpdateIconCallback(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 3) {
            return 0;
        }
        UpdateDialogs.UpdateIcon(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) first);
        return kotlin.Unit.INSTANCE;
    }
}
