// Stands in for Compose UI's TextUnit as a value: its packed form (the unit type in the high 32 bits, the float
// value's bits in the low 32), the unspecified one, and the reads of a packed form.
package unnamed;

public final class TextUnitValue {
    public static final long UNSPECIFIED = 0L;
    public final long packed;

    public TextUnitValue(long packed) {
        this.packed = packed;
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    public static float unpackValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static long unpackType(long packed) {
        return packed & 0xff00000000L;
    }
}
