package unnamed;

/**
 * Checks an RS256 signature with an RSA public JWK.
 */
public final class RsaJwkVerifier extends JwkVerifierKey {
    public RsaJwkVerifier(RsaJwk key) {
        super(key);
    }
}
