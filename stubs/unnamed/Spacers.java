package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose foundation's Spacer: an empty node sized by its modifier.
 */
public final class Spacers {
    private static final MeasurePolicy SPACER = new MeasurePolicy("Spacer", null, null);

    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        UiNodeCompanion.emitLeaf(composer, SPACER, modifier, null);
    }
}
