// Stand-in for Compose UI's Offset value class: an (x, y) float pair packed in a long, x in the high bits.
package unnamed;

public final class PackedOffset {
    private PackedOffset() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static long add(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long plus(long a, long b) {
        return add(a, b);
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** The offset with both components times factor. */
    public static long f(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    /** copy with defaults: a set bit 1 keeps x, bit 2 keeps y; the other component becomes value. */
    public static long a(long offset, float value, int mask) {
        return pack((mask & 1) != 0 ? x(offset) : value, (mask & 2) != 0 ? y(offset) : value);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static String toText(long offset) {
        return "Offset(" + x(offset) + ", " + y(offset) + ")";
    }

    /** A boxed offset, as passed through generic calls. */
    public long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
