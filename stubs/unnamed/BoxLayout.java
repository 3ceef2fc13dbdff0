package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose foundation's Box(modifier) with no content: one empty node.
 */
public final class BoxLayout {
    private static final MeasurePolicy BOX = new MeasurePolicy("Box", null, Alignments.TopStart);

    private BoxLayout() {
    }

    public static void render(Modifier modifier, Composer composer, int changed) {
        UiNodeCompanion.emitLeaf(composer, BOX, modifier, null);
    }
}
