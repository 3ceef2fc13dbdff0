/*
 * Static helpers that pack two floats into one long, round a float up to an int, check for a
 * hyphen at a string position, and write a chosen run of a long's bytes as two-character hex pairs
 * into a byte array. Subclasses supply two boolean hooks.
 */
package unnamed;

public abstract class HexCodec {
    public static final float threshold = 0.38F;

    public static final long packFloats(float a, float b) {
        int ignored = PackedValues.marker;
        // The bits of a fill the high 32 bits and the bits of b fill the low 32. The mask stops a
        // negative b, such as -0.0F with bits 0x80000000, from sign-extending over the half that
        // holds a.
        return (long)Float.floatToRawIntBits(a) << 32 | (long)Float.floatToRawIntBits(b) & 0xFFFFFFFFL;
    }

    public static final int ceilRound(float f) {
        // Rounding up happens first, so 2.1F gives 3 and -2.9F gives -2.
        return Math.round((float)Math.ceil((double)f));
    }

    public static final void checkHyphenAt(int index, String str) {
        if (str.charAt(index) != '-') {
            StringBuilder sb = new StringBuilder("Expected '-' (hyphen) at index ");
            sb.append(index);
            sb.append(", but was '");
            sb.append(str.charAt(index));
            sb.append('\'');
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    public static final void writeHexPairs(long value, byte[] dst, int offset, int beginIndex, int endIndex) {
        // Bytes are counted from the most significant one. beginIndex 0 and endIndex 8 write all
        // eight bytes as 16 characters. beginIndex 2 and endIndex 4 write the bytes at shifts 40
        // and 32. Nothing is written when endIndex <= beginIndex.
        int i = 7 - beginIndex;
        int endExclusive = 8 - endIndex;
        if (endExclusive <= i) {
            while (true) {
                int byteValue = (int)(value >> (i << 3) & 255L);
                // each entry packs the two hex characters of one byte
                int tuple = HexTables.BYTE_TO_HEX_PAIR[byteValue];
                int high = tuple >> 8;
                int low = tuple & 255;
                dst[offset++] = (byte)high;
                dst[offset++] = (byte)low;
                if (i == endExclusive) {
                    break;
                }
                --i;
            }
        }
    }

    public abstract void applyPrimaryFlag(boolean flag);

    public abstract void applySecondaryFlag(boolean flag);
}
