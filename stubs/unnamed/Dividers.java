package unnamed;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for material3's HorizontalDivider: a leaf node of the given thickness and colour.
 */
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Divider", null, null),
                androidx.compose.foundation.layout.SizeKt.height(base.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth), thickness)
                        .then(new BackgroundElement(color, RoundedShapes.rectangle)), null);
    }
}
