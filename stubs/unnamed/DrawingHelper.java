package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose foundation's Canvas: an empty node whose draw block is kept and never
 * run.
 */
public final class DrawingHelper {
    private DrawingHelper() {
    }

    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        Spacers.spacer(composer, androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw));
    }
}
