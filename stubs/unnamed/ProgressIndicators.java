package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for material3's LinearProgressIndicator: a leaf node; the determinate one shows its
 * progress as text (a fraction from 0 to 1).
 */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void determinate(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Composer composer, int changed) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("LinearProgressIndicator", null, null), modifier,
                String.valueOf(progress.invoke()));
    }

    public static void indeterminate(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer,
            int changed) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("LinearProgressIndicator", null, null), modifier, null);
    }
}
