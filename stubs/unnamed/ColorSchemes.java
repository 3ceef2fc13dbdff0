package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for material3's LocalColorScheme under the account list's name: the one ColorLocal
 * holds.
 */
public final class ColorSchemes {
    public static final ProvidableCompositionLocal LOCAL = ColorLocal.LOCAL;

    private ColorSchemes() {
    }
}
