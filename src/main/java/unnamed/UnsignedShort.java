/*
 * Wraps a short that is read as an unsigned value from 0 to 65535 for ordering and printing.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object value) {
        short s;
        s = ((UnsignedShort)value).value;
        // Masking widens without sign extension, so (short) -1 becomes 65535 and sorts above 1.
        int int_a = this.value & 0xFFFF;
        int int_b = s & 0xFFFF;
        return StringUtils2.compare(int_a, int_b);
    }

    @Override
    public boolean equals(Object value) {
        short s;
        if (value instanceof UnsignedShort) {
            s = ((UnsignedShort)value).value;
            // Compares raw bits, which is consistent with the signed hashCode.
            return (this.value == s);
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        return Short.hashCode(value);
    }
    
    @Override
    public String toString() {
        // e.g. (short) -1 prints "65535".
        return String.valueOf(value & 0xFFFF);
    }
}
