/*
 * Holds a 128-bit UUID as two longs, with value equality, unsigned ordering and the standard
 * 36-character text form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.text.Charsets;

/**
 * A universally unique identifier (UUID).
 */
public final class UuidValue implements Comparable, Serializable {
    public static final UuidValue NIL = new UuidValue(0L, 0L);

    public final long mostSigBits;
    public final long leastSigBits;

    public UuidValue(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UuidValue)) return false;
        UuidValue that = (UuidValue) other;
        return this.mostSigBits == that.mostSigBits && this.leastSigBits == that.leastSigBits;
    }

    @Override
    public int compareTo(Object other) {
        UuidValue that = (UuidValue) other;
        // Comparison is unsigned, high half first, so a value with the top bit set sorts after one
        // without, where a signed comparison would reverse them.
        int mostComparison = Long.compareUnsigned(this.mostSigBits, that.mostSigBits);
        return mostComparison != 0 ? mostComparison
                : Long.compareUnsigned(this.leastSigBits, that.leastSigBits);
    }

    @Override
    public int hashCode() {
        // Folds both halves with XOR into one long before hashing it to an int.
        return Long.hashCode(mostSigBits ^ leastSigBits);
    }

    @Override
    public String toString() {
        // The buffer holds exactly 36 characters: 32 hex digits and four dashes.
        byte[] chars = new byte[36];
        HexCodec.writeHexPairs(mostSigBits, chars, 0, 0, 4);
        // Dashes at 8, 13, 18 and 23 give the 8-4-4-4-12 layout of hex digits.
        chars[8] = '-';
        HexCodec.writeHexPairs(mostSigBits, chars, 9, 4, 6);
        chars[13] = '-';
        HexCodec.writeHexPairs(mostSigBits, chars, 14, 6, 8);
        chars[18] = '-';
        HexCodec.writeHexPairs(leastSigBits, chars, 19, 0, 2);
        chars[23] = '-';
        HexCodec.writeHexPairs(leastSigBits, chars, 24, 2, 8);
        return new String(chars, Charsets.UTF_8);
    }
}
