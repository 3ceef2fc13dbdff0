/*
 * Byte wrapper that orders and prints its value as unsigned 0–255, while equality and hashing use
 * the raw bits.
 */
package unnamed;

public final class UnsignedByte implements Comparable {

    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override
    public int compareTo(Object other) {
        byte b1 = this.value;
        byte b2 = ((UnsignedByte) other).value;
        // Masking makes byte -1 read as 255, so it sorts after 127 rather than before 0.
        int i1 = b1 & 0xFF;
        int i2 = b2 & 0xFF;
        return StringUtils2.compare(i1, i2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UnsignedByte) {
            return this.value == ((UnsignedByte) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal raw bytes always give equal hashes, consistent with equals.
        return Byte.hashCode(this.value);
    }

    @Override
    public String toString() {
        int value = this.value & 0xFF;
        return String.valueOf(value);
    }
}
