package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The app theme's composition locals. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal COLORS =
            CompositionLocalKt.staticCompositionLocalOf(() -> new ThemeColors(ColorValue.of(4293980400L), ColorValue.of(2583691263L)));

    private ThemeLocals() {
    }
}
