package androidx.compose.ui.graphics;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk graphicsLayer facade of Compose UI, kept as data: the call sites set
 * only the alpha and the rotation (the last argument is the default-argument mask).
 */
public abstract class GraphicsLayerModifierKt {
    public static Modifier graphicsLayerDefault(Modifier modifier, float alpha, float rotationZ, Object shape, int mask) {
        return modifier.then(new GraphicsLayerElement((mask & 1) != 0 ? 1f : alpha, (mask & 0x100) != 0 ? 0f : rotationZ));
    }

    /** The layer element. */
    public static final class GraphicsLayerElement implements Modifier.Element {
        public final float alpha;
        public final float rotationZ;

        public GraphicsLayerElement(float alpha, float rotationZ) {
            this.alpha = alpha;
            this.rotationZ = rotationZ;
        }

        @Override
        public String toString() {
            return "graphicsLayer(alpha=" + alpha + ", rotation=" + rotationZ + ")";
        }
    }
}
