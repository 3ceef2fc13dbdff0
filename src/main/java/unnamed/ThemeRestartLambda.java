package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentContainer.provideDefaultTheme: recomposes it with the same arguments. */
public final class ThemeRestartLambda implements Function2 {
    private final ColorScheme colors;
    private final Shapes shapes;
    private final ThemeTypography typography;
    private final ContentLambda content;
    private final int changed;
    private final int kind;

    public ThemeRestartLambda(ColorScheme colors, Shapes shapes, ThemeTypography typography, ContentLambda content, int changed, int kind) {
        this.colors = colors;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ContentContainer.provideDefaultTheme(colors, shapes, typography, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
