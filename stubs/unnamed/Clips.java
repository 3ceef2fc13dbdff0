package unnamed;

/**
 * Stand-in for Compose UI's Modifier.clip(shape), kept as data.
 */
public final class Clips {
    private Clips() {
    }

    public static Modifier2 clip(Modifier2 modifier, Object shape) {
        return modifier.then(new ClipElement(shape));
    }

    /** The clip element: the shape children are clipped to. */
    public static final class ClipElement implements Modifier2.Element {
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
