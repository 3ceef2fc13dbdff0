package unnamed;

/**
 * Stand-in for Compose UI's Offset/IntOffset math. An Offset packs two floats in a long (x in the
 * high 32 bits); an IntOffset packs two ints the same way.
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    /** Offset.round(): the IntOffset of the offset's rounded coordinates. */
    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
