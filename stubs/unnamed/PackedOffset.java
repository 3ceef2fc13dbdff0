// Stand-in for Compose UI's Offset value class: an (x, y) float pair packed in a long, x in the high bits.
package unnamed;

public final class PackedOffset {
    private PackedOffset() {
    }

    public static long pack(float x, float y) {
        return HexCodec.packFloats(x, y);
    }

    public static float x(long offset) {
        return Velocity.getX(offset);
    }

    public static float y(long offset) {
        return Velocity.getY(offset);
    }

    public static long add(long a, long b) {
        return Velocity.plus(a, b);
    }

    public static long minus(long a, long b) {
        return Velocity.minus(a, b);
    }

    /** The offset with both components times factor. */
    public static long times(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    /** copy with defaults: a set bit 1 keeps x, bit 2 keeps y; the other component becomes value. */
    public static long copy(long offset, float value, int mask) {
        return Velocity.copy(offset, value, value, mask);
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
