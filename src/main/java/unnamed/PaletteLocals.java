package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local holding the app's surface colours (the window background by default). */
public final class PaletteLocals {
    public static final ProvidableCompositionLocal localPalette =
            CompositionLocalKt.staticCompositionLocalOf(() -> new ColorPalette(ColorValue.of(4294375158L)));

    private PaletteLocals() {
    }
}
