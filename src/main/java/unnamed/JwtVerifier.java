package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A compact signed JWT split into its three parts, whose signature can be checked with a key.
 */
public class JwtVerifier {
    public final EncodedText header;
    public final EncodedText payload;
    public final EncodedText signature;

    protected JwtVerifier(String jwt) {
        String[] parts = jwt.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException("A signed JWT must have three parts");
        }
        this.header = new EncodedText(parts[0]);
        this.payload = new EncodedText(parts[1]);
        this.signature = new EncodedText(parts[2]);
    }

    public static JwtVerifier parse(String jwt) {
        return new JwtVerifier(jwt);
    }

    public boolean verify(JwkVerifierKey verifier) {
        byte[] signingInput = (header.value + '.' + payload.value).getBytes(StandardCharsets.UTF_8);
        return verifier.verify(signingInput, signature.decode());
    }
}
