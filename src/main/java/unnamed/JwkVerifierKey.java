package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Checks a JWS signature with a public JWK: ES256 (raw r || s) for an EC key, RS256 for an RSA key.
 */
public class JwkVerifierKey {
    private final JwkKey key;

    public JwkVerifierKey(JwkKey key) {
        this.key = key;
    }

    public boolean verify(byte[] signingInput, byte[] signature) {
        try {
            PublicKey publicKey = key.toPublicKey();
            Signature verifier;
            byte[] toVerify = signature;
            if (key instanceof EcJwk) {
                verifier = Signature.getInstance("SHA256withECDSA");
                toVerify = joseToDer(signature);
            } else {
                verifier = Signature.getInstance("SHA256withRSA");
            }
            verifier.initVerify(publicKey);
            verifier.update(signingInput);
            return verifier.verify(toVerify);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] joseToDer(byte[] jose) {
        int half = jose.length / 2;
        byte[] r = new BigInteger(1, java.util.Arrays.copyOfRange(jose, 0, half)).toByteArray();
        byte[] s = new BigInteger(1, java.util.Arrays.copyOfRange(jose, half, jose.length)).toByteArray();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(2);
        body.write(r.length);
        body.write(r, 0, r.length);
        body.write(2);
        body.write(s.length);
        body.write(s, 0, s.length);
        byte[] content = body.toByteArray();
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        der.write(0x30);
        if (content.length > 127) {
            der.write(0x81);
        }
        der.write(content.length);
        der.write(content, 0, content.length);
        return der.toByteArray();
    }
}
