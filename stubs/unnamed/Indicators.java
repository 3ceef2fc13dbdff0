// Stands in for Compose material3's progress indicators: draws nothing.
package unnamed;

import androidx.compose.runtime.Composer;

public final class Indicators {
    private Indicators() {
    }

    public static void Indicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
    }
}
