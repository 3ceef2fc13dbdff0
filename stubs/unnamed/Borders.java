package unnamed;

/**
 * Stand-in for Compose foundation's Modifier.border(width, color, shape), kept as data.
 */
public final class Borders {
    private Borders() {
    }

    public static Modifier border(float width, long color, Modifier modifier, Object shape) {
        return modifier.then(new BorderElement(width, color, shape));
    }

    /** The border element: width in dp, packed colour, shape. */
    public static final class BorderElement implements Modifier.Element {
        public final float width;
        public final long color;
        public final Object shape;

        public BorderElement(float width, long color, Object shape) {
            this.width = width;
            this.color = color;
            this.shape = shape;
        }

        @Override
        public String toString() {
            return "border(" + width + ")";
        }
    }
}
