package unnamed;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for material3's Surface: a Box node with its shape and colour, holding its content.
 */
public final class SurfaceComposables {
    private SurfaceComposables() {
    }

    public static void surface(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, Function2 content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-513881741);
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Surface", null, Alignments.TopStart),
                modifier.then(new BackgroundElement(color, shape)), null);
        content.invoke(composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
