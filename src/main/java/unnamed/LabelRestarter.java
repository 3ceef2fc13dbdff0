package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoadingViews.SpinnerIndicatorLabel. */
public final class LabelRestarter implements Function2 {
    private final String text;
    private final boolean isDark;
    private final int changed;
    private final int kind;

    public LabelRestarter(String text, boolean isDark, int changed, int kind) {
        this.text = text;
        this.isDark = isDark;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoadingViews.SpinnerIndicatorLabel(text, isDark, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
