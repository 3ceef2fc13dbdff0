package unnamed;

/**
 * Characters and words that stop text from being written as a plain, unquoted scalar.
 */
public final class TokenChars {
    private TokenChars() {
    }

    /** Indicator characters that cannot start a plain scalar. */
    public static boolean isReservedStart(char c) {
        return "-?:,[]{}#&*!|>'\"%@`".indexOf(c) >= 0;
    }

    /** Characters that would be read as markup inside a plain scalar. */
    public static boolean isSpecial(char c) {
        return c == '#' || c == '"' || c == '\'' || Character.isISOControl(c);
    }

    /** Words read back as booleans or null. */
    public static boolean isKeyword(String s) {
        switch (s) {
            case "true":
            case "false":
            case "null":
            case "~":
                return true;
            default:
                return false;
        }
    }
}
