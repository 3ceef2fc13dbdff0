package unnamed;

import android.widget.EdgeEffect;

// Stands in for Compose foundation's pre-API 31 EdgeEffect helper.
public final class EdgeEffectLegacy {
    private EdgeEffectLegacy() {
    }

    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPull(deltaDistance, displacement);
    }
}
