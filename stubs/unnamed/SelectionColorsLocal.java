package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for Compose foundation's LocalTextSelectionColors.
 */
public final class SelectionColorsLocal {
    public static final ProvidableCompositionLocal LOCAL = CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(),
            () -> new SelectionColors(ColorValue.of(0xFF4286F4L), ColorValue.withAlpha(0.4f, ColorValue.of(0xFF4286F4L))));

    private SelectionColorsLocal() {
    }
}
