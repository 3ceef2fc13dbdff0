package unnamed;

/**
 * Stand-in for Compose animation's easing curves, by name.
 */
public final class Easings {
    public static final String linear = "LinearEasing";

    private Easings() {
    }
}
