package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for Compose UI's LocalDensity and LocalWindowInfo, provided by ComposeView.
 */
public final class ServiceKey {
    public static final ProvidableCompositionLocal DENSITY = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    });
    public static final ProvidableCompositionLocal WINDOW_INFO = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalWindowInfo not present");
    });

    /** LocalLayoutDirection; left to right where the host provides none. */
    public static final ProvidableCompositionLocal localLayoutDir = CompositionLocalKt.staticCompositionLocalOf(() -> LayoutDir.Ltr);
    /** The density the text layout measures with (LocalDensity). */
    public static final ProvidableCompositionLocal localBounds = DENSITY;

    private ServiceKey() {
    }
}
