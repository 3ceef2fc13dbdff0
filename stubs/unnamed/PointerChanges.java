package unnamed;

// Stand-in for Compose UI's PointerInputChange.positionChange helpers.
public final class PointerChanges {
    private PointerChanges() {
    }

    /** position minus previous position; a consumed change moves nothing unless ignoreConsumed. */
    public static long positionChange(Source2 change, boolean ignoreConsumed) {
        if (change.consumed && !ignoreConsumed) {
            return 0L;
        }
        float x = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float y = Float.intBitsToFloat((int) (change.position & 0xffffffffL)) - Float.intBitsToFloat((int) (change.previousPosition & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
