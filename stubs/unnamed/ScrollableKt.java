package unnamed;

/**
 * Stand-in for Compose foundation's scrollable helpers.
 */
public final class ScrollableKt {
    private ScrollableKt() {
    }

    public static Modifier2 scroll(Modifier2 modifier, Modifier2 axis) {
        return modifier.then(axis);
    }
}
