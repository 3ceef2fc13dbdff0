package unnamed;

/**
 * Stand-in for Compose foundation's scroll-axis markers (the vertical and horizontal clip
 * modifiers a scrollable adds).
 */
public final class AxisModifiers {
    public static final Modifier vertical = new Axis("vertical");
    public static final Modifier horizontal = new Axis("horizontal");

    private AxisModifiers() {
    }

    private static final class Axis implements Modifier.Element {
        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "axis(" + name + ")";
        }
    }
}
