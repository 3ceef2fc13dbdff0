package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;

/**
 * An RSA public JWK: modulus and exponent. The other constructor arguments (private parts, use,
 * operations, algorithm, key id, certificate fields) are optional; only the key id is kept.
 */
public final class RsaJwk extends BaseJwk {
    public final EncodedText modulus;
    public final EncodedText exponent;
    public final String keyId;

    public RsaJwk(EncodedText modulus, EncodedText exponent, Object privateExponent, Object firstPrime, Object secondPrime,
                  Object firstExponent, Object secondExponent, Object coefficient, Object otherPrimes, Object privateKey,
                  Object use, Object operations, Object algorithm, String keyId, Object x509Url, Object x509Thumbprint,
                  Object x509Chain) {
        if (modulus == null) {
            throw new IllegalArgumentException("The modulus value must not be null");
        }
        if (exponent == null) {
            throw new IllegalArgumentException("The public exponent value must not be null");
        }
        this.modulus = modulus;
        this.exponent = exponent;
        this.keyId = keyId;
    }

    @Override
    public PublicKey toPublicKey() {
        try {
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, modulus.decode()), new BigInteger(1, exponent.decode()));
            return KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("kty", "RSA");
        map.put("n", modulus.value);
        map.put("e", exponent.value);
        if (keyId != null) {
            map.put("kid", keyId);
        }
        return map;
    }
}
