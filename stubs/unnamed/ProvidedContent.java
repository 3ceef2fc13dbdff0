package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for material3's theme content lambda: the content runs with the typography's body
 * style merged into the current text style.
 */
public final class ProvidedContent implements Function2 {
    public final int kind;
    public final ThemeTypography typography;
    public final Function2 content;

    public ProvidedContent(int kind, ThemeTypography typography, Function2 content) {
        this.kind = kind;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ProvidableCompositionLocal local = TextKt.LocalTextStyle;
            TextStyleSpec style = ((TextStyleSpec) composer.consume(local)).merge(typography.bodyLarge);
            CompositionLocalKt.CompositionLocalProvider(local.provides(style), content, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
