package unnamed;

/**
 * Stand-in for the image loader's switch that turns hardware bitmaps off for every request.
 */
public final class BitmapPolicyFlags {
    public static boolean hardwareBlocked;

    private BitmapPolicyFlags() {
    }
}
