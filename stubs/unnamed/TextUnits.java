package unnamed;

/**
 * Stand-in for Compose UI's TextUnit helpers: a size in sp packed into a long the way TextUnit
 * packs it (unit type in the high word, float bits in the low word).
 */
public final class TextUnits {
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextUnits() {
    }

    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    public static long unitType(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
