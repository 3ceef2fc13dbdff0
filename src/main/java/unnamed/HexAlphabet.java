package unnamed;

/**
 * Upper-case hexadecimal digits for percent-encoding, by value.
 */
public final class HexAlphabet {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private HexAlphabet() {
    }
}
