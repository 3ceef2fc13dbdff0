package unnamed;

// Stand-in for Compose UI's CornerRadius helpers (x and y packed as two floats).
public final class CornerRadii {
    private CornerRadii() {
    }

    /** The radius shrunk by inset on both axes, not below zero. */
    public static long shrink(float inset, long radius) {
        float x = Math.max(0.0F, Float.intBitsToFloat((int) (radius >> 32)) - inset);
        float y = Math.max(0.0F, Float.intBitsToFloat((int) (radius & 0xffffffffL)) - inset);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
