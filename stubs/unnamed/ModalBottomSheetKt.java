// Stands in for Compose material3's predictive-back scale helpers of a bottom sheet (up to 48dp narrower, 24dp shorter).
package unnamed;

public final class ModalBottomSheetKt {
    private ModalBottomSheetKt() {
    }

    /** The horizontal scale at a back progress. */
    public static float calculatePredictiveBackScaleX(GraphicsLayerScope layer, float progress) {
        return scale(Velocity.getX(layer.size), 48f * layer.density, progress);
    }

    /** The vertical scale at a back progress. */
    public static float calculatePredictiveBackScaleY(GraphicsLayerScope layer, float progress) {
        return scale(Velocity.getY(layer.size), 24f * layer.density, progress);
    }

    private static float scale(float length, float maxDistance, float progress) {
        if (Float.isNaN(length) || length == 0f) {
            return 1f;
        }
        return 1f - Math.min(maxDistance, length) * progress / length;
    }
}
