package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JWK parsed from or written to JSON. The "kty" member picks the key type.
 */
public abstract class BaseJwk implements JwkKey {

    public static BaseJwk parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String kty = object.getString("kty");
            if ("EC".equals(kty)) {
                return new EcJwk(CurveName.forName(object.getString("crv")), new EncodedText(object.getString("x")),
                        new EncodedText(object.getString("y")), null, null, null, object.optString("kid", null), null, null, null, null);
            }
            if ("RSA".equals(kty)) {
                return new RsaJwk(new EncodedText(object.getString("n")), new EncodedText(object.getString("e")), null, null, null,
                        null, null, null, null, null, null, null, null, object.optString("kid", null), null, null, null);
            }
            throw new IllegalArgumentException("Unsupported key type: " + kty);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JWK: " + e.getMessage(), e);
        }
    }

    public abstract HashMap<String, Object> toMap();

    public final String toJsonString() {
        return new JSONObject((Map) toMap()).toString();
    }
}
