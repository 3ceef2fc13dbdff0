package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.HashMap;

/**
 * An elliptic curve public JWK: curve, x and y. The other constructor arguments (use, operations,
 * algorithm, key id, certificate fields) are optional; only the key id is kept.
 */
public final class EcJwk extends BaseJwk {
    public final CurveName curve;
    public final EncodedText x;
    public final EncodedText y;
    public final String keyId;

    public EcJwk(CurveName curve, EncodedText x, EncodedText y, Object use, Object operations, Object algorithm,
                 String keyId, Object x509Url, Object x509Thumbprint, Object x509Sha256Thumbprint, Object x509Chain) {
        if (curve == null) {
            throw new IllegalArgumentException("The curve must not be null");
        }
        if (x == null) {
            throw new IllegalArgumentException("The x coordinate must not be null");
        }
        if (y == null) {
            throw new IllegalArgumentException("The y coordinate must not be null");
        }
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.keyId = keyId;
    }

    /**
     * The coordinate as unsigned big-endian bytes, padded to the field size.
     */
    public static EncodedText encodeCoordinate(int fieldSize, BigInteger coordinate) {
        byte[] bytes = coordinate.toByteArray();
        int length = (fieldSize + 7) / 8;
        byte[] out = new byte[length];
        int start = Math.max(0, bytes.length - length);
        int count = bytes.length - start;
        System.arraycopy(bytes, start, out, length - count, count);
        return EncodedText.encodeBytes(out);
    }

    @Override
    public PublicKey toPublicKey() {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(curve.stdName));
            ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
            ECPoint point = new ECPoint(new BigInteger(1, x.decode()), new BigInteger(1, y.decode()));
            return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, spec));
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("kty", "EC");
        map.put("crv", curve.name);
        map.put("x", x.value);
        map.put("y", y.value);
        if (keyId != null) {
            map.put("kid", keyId);
        }
        return map;
    }
}
