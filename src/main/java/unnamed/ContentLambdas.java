package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart blocks of AppUiUtils.DrawOverlay (kind 4) and AppUiUtils.OptionList (kind 14). */
public final class ContentLambdas implements Function2 {
    private final int changed;
    private final int kind;
    private final Object first;
    private final Function1 second;

    public ContentLambdas(int changed, int kind, Object first, Function1 second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 4) {
            AppUiUtils.DrawOverlay((Modifier) first, second, (Composer) composer, flags);
        } else {
            AppUiUtils.OptionList((List) first, second, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
