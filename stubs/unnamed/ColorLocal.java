package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for material3's LocalColorScheme: the colour scheme in the composition, the light
 * default when no theme provides one.
 */
public final class ColorLocal {
    public static final ProvidableCompositionLocal LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> new ColorScheme(ColorValue.of(0xFF6750A4L),
            ColorValue.of(4294967295L), ColorValue.of(4286743170L)));

    private ColorLocal() {
    }
}
