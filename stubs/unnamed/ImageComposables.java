package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose foundation's Image: a leaf node holding its painter and description.
 */
public final class ImageComposables {
    private ImageComposables() {
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Object alignment, Object contentScale, float alpha,
            Object colorFilter, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1142754848);
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Image", null, painter), modifier, contentDescription);
        composer.endReplaceGroup();
    }
}
