// Stands in for Compose material3's Surface: draws its content.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;

public final class SurfaceRenderer {
    private SurfaceRenderer() {
    }

    public static void draw(Function0 onClick, long color, ColorPalette colors, OutlineShape shape, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }
}
