// Stand-in for Lottie's JsonReader.Token: token codes as JsonTokenReader.peek gives them (1-based).
package unnamed;

public final class TokenTypes {
    public static final String[] NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private TokenTypes() {
    }

    public static int ordinal(int token) {
        return token - 1;
    }

    public static String name(int token) {
        return NAMES[token - 1];
    }
}
