package unnamed;

/**
 * Stand-in for Compose UI's Modifier.clip(shape) and Modifier.shadow(elevation, shape), kept as
 * data.
 */
public final class Clips {
    private Clips() {
    }

    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier.then(new ClipElement(shape));
    }

    public static Modifier shadow(Modifier modifier, float elevation, Object shape) {
        return modifier.then(new ShadowElement(elevation, shape));
    }

    /** The shadow element: elevation in dp and the shape it follows. */
    public static final class ShadowElement implements Modifier.Element {
        public final float elevation;
        public final Object shape;

        public ShadowElement(float elevation, Object shape) {
            this.elevation = elevation;
            this.shape = shape;
        }

        @Override
        public String toString() {
            return "shadow(" + elevation + ")";
        }
    }

    /** The clip element: the shape children are clipped to. */
    public static final class ClipElement implements Modifier.Element {
        public final Object shape;

        public ClipElement(Object shape) {
            this.shape = shape;
        }

        @Override
        public String toString() {
            return "clip(" + shape + ")";
        }
    }
}
