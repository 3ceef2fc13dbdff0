package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for material3's LocalColorScheme.
 */
public final class ColorLocal {
    public static final ProvidableCompositionLocal LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> new ColorScheme(ColorValue.of(0xFF6750A4L)));

    private ColorLocal() {
    }
}
