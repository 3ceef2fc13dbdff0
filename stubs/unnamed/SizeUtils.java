package unnamed;

// Stand-in for Compose UI's Size helpers (sizes packed as two floats).
public final class SizeUtils {
    private SizeUtils() {
    }

    public static float getWidthOf(long size) {
        return Velocity.getX(size);
    }
}
