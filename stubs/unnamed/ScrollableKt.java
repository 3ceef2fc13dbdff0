package unnamed;

/**
 * Stand-in for Compose foundation's scrollable helpers.
 */
public final class ScrollableKt {
    private ScrollableKt() {
    }

    public static Modifier scroll(Modifier modifier, Modifier axis) {
        return modifier.then(axis);
    }
}
