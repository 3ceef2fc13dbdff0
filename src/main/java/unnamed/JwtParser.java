package unnamed;

/**
 * Parses a compact signed JWT; see JwtVerifier.
 */
public final class JwtParser extends JwtVerifier {
    private JwtParser(String jwt) {
        super(jwt);
    }

    public static JwtParser parse(String jwt) {
        return new JwtParser(jwt);
    }
}
