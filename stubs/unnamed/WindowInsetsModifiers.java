package unnamed;

/**
 * Stand-in for Compose foundation's window-insets padding: the UI stand-in lays out nothing, so the
 * modifier stays as it is.
 */
public final class WindowInsetsModifiers {
    private WindowInsetsModifiers() {
    }

    public static Modifier insetsPadding(Modifier modifier) {
        return modifier;
    }
}
