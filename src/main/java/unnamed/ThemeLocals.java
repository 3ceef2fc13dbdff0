package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The app theme's composition locals. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal COLORS =
            CompositionLocalKt.staticCompositionLocalOf(() -> new ThemeColors(ColorValue.of(4293980400L), ColorValue.of(2583691263L)));
    /** Whether the composition is drawn dark; light where no theme says otherwise. */
    public static final ProvidableCompositionLocal darkTheme = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    private ThemeLocals() {
    }
}
