package unnamed;

public final class HexTables {
    /** Each entry holds the two lower-case hex characters of one byte, the first in the high byte. */
    public static final int[] BYTE_TO_HEX_PAIR = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            BYTE_TO_HEX_PAIR[i] = digits.charAt(i >> 4) << 8 | digits.charAt(i & 15);
        }
    }
}
