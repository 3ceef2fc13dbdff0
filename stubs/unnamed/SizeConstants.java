package unnamed;

/**
 * Stand-in for Compose foundation size constants.
 */
public final class SizeConstants {
    /** The fraction of the available size a full-size modifier takes. */
    public static final float FULL = 1f;

    private SizeConstants() {
    }
}
