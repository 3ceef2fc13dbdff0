package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for Compose material3's LocalContentColor (a boxed ColorValue, black by default).
 */
public final class ContentColorLocal {
    public static final ProvidableCompositionLocal LOCAL = CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), () -> new ColorValue(ColorValue.BLACK));

    private ContentColorLocal() {
    }
}
