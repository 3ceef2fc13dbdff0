package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of LoadingViews.LoadingWithText (kind 0) or ThemedLoading (kind 1). */
public final class Restarter implements Function2 {
    private final String text;
    private final Modifier2 modifier;
    private final int changed;
    private final int kind;

    public Restarter(String text, Modifier2 modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            LoadingViews.LoadingWithText(text, modifier, (Composer) composer, flags);
        } else {
            LoadingViews.ThemedLoading(text, modifier, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
