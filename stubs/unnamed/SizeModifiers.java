package unnamed;

/**
 * Stand-in for Compose foundation's size modifier of a sheet's column: the UI stand-in lays out
 * nothing, so the modifier stays as it is.
 */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier fill(Modifier modifier) {
        return modifier;
    }
}
