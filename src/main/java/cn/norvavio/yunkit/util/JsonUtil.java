/*
 * Converts between org.json and Gson JSON trees by round-tripping through text. It also converts
 * org.json values to and from plain Java maps and lists, and reads fields by trying several keys
 * in turn. On the crypto side it turns a DER-encoded ECDSA signature into the fixed-width R-then-S
 * form used by JOSE, and builds a P-256 JWK string from an EC public key, with encodeCoordinate
 * supplying each zero-padded coordinate. toJsonObject and toJsonArray call each other for nested
 * maps and lists, and toMap hands nested arrays to toList. Every method is static and no state is
 * shared.
 */
package cn.norvavio.yunkit.util;

import java.math.BigInteger;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public class JsonUtil {
    /**
     * Serializes the org.json array to text and parses it with the Gson instance from
     * GsonUtil.getNormalInstance; null input or any parse failure yields null instead of an
     * exception.
     */
    public static JsonArray JSONArray2JsonArray(JSONArray array) {
        if (array == null)
            return null;
        try {
            return GsonUtil.getNormalInstance().fromJson(array.toString(), JsonArray.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same text round trip as JSONArray2JsonArray but for objects; any failure is swallowed and
     * gives null.
     */
    public static JsonObject JSONObject2JsonObject(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;

        JsonObject result = null;
        try {
            String str = jsonObject.toString();
            result = GsonUtil.getNormalInstance().fromJson(str, JsonObject.class);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Converts an ECDSA signature from a DER SEQUENCE of two INTEGERs into R followed by S, each
     * exactly valueLength bytes, so valueLength 32 gives a 64-byte result.
     */
    public static byte[] derToJose(final int valueLength, byte[] derSig) throws SignatureException {
        // 48 is the DER SEQUENCE tag 0x30; input that is already exactly two values long is
        // rejected as not DER.
        if (derSig[0] != 48 || derSig.length == valueLength * 2) {
            throw new SignatureException("Invalid DER signature format.");
        }
        final byte[] joseSig = new byte[valueLength * 2];

        int offset = 1;
        // 0x81 marks a long-form length whose value sits in the next byte, used once the sequence
        // body exceeds 127 bytes.
        if (derSig[1] == (byte) 0x81) {
            offset = 2;
        }
        // offset is advanced past the length byte before the subtraction runs, so the declared
        // length must equal exactly the bytes that follow it.
        if ((derSig[offset++] & 0xff) != derSig.length - offset) {
            throw new SignatureException("Invalid DER signature format.");
        }
        // skip the INTEGER tag of R
        offset++;
        // Up to valueLength + 1 is allowed because DER prefixes a zero byte to an integer whose
        // top bit is set.
        int rLen = derSig[offset++];
        if (rLen > valueLength + 1) {
            throw new SignatureException("Invalid DER signature format.");
        }
        // Worked: valueLength 32 with rLen 33 gives rPadding -1, so the leading zero is skipped
        // and 32 bytes go to position 0; rLen 31 gives rPadding 1, so 31 bytes land at position 1
        // and joseSig[0] stays zero.
        int rPadding = valueLength - rLen;
        int rOffset = offset + Math.max(-rPadding, 0);
        System.arraycopy(derSig, rOffset, // Copy R
                joseSig, Math.max(rPadding, 0), rLen + Math.min(rPadding, 0));
        offset += rLen;
        // skip the INTEGER tag of S
        offset++;
        // S follows the same rules as R but is written into the second half of joseSig, starting
        // at valueLength.
        int sLen = derSig[offset++];
        if (sLen > valueLength + 1) {
            throw new SignatureException("Invalid DER signature format.");
        }
        int sPadding = valueLength - sLen;
        int sOffset = offset + Math.max(-sPadding, 0);
        System.arraycopy(derSig, sOffset,// Copy S
                joseSig, Math.max(sPadding, 0) + valueLength, sLen + Math.min(sPadding, 0));
        return joseSig;
    }

    /**
     * Left-pads the coordinate's unsigned big-endian bytes with zeros to the field's byte width,
     * then encodes them with Base64.encodeBase64UrlToString; a 256-bit field gives (256 + 7) / 8 =
     * 32, so a 31-byte coordinate gains one leading zero.
     */
    private static String encodeCoordinate(int fieldSize, BigInteger coordinate) {
        byte[] coordinateBytes = ConvertUtil.toBytesUnsigned(coordinate);
        int numByteOctets = (fieldSize + 7) / 8;
        // Byte arrays already at or above the width are encoded as they are, without trimming.
        if (coordinateBytes.length >= numByteOctets) {
            return Base64.encodeBase64UrlToString(coordinateBytes);
        }

        byte[] to = new byte[numByteOctets];
        System.arraycopy(coordinateBytes, 0, to, to.length - coordinateBytes.length, coordinateBytes.length);
        return Base64.encodeBase64UrlToString(to);
    }

    /**
     * Tries the keys in order and returns the first value that is a JSON array; if none matches, a
     * new empty array is returned, never null.
     */
    public static JSONArray getOptJSONArray(JSONObject json, String... keys) {
        for (String key : keys) {
            JSONArray res = json.optJSONArray(key);
            if (res != null) {
                return res;
            }
        }

        return new JSONArray();
    }

    /**
     * Same search as getOptJSONArray but for nested objects, falling back to a new empty object.
     */
    public static JSONObject getOptJSONObject(JSONObject json, String... keys) {
        for (String key : keys) {
            JSONObject res = json.optJSONObject(key);
            if (res != null) {
                return res;
            }
        }

        return new JSONObject();
    }

    /**
     * optString gives "" for a missing key, so both absent keys and empty string values fall
     * through to the next key; the result is "" if no key has text.
     */
    public static String getOptString(JSONObject json, String... keys) {
        for (String key : keys) {
            String res = json.optString(key);
            if (!res.isEmpty()) {
                return res;
            }
        }

        return "";
    }

    /**
     * Copies each element as a string and drops those TextUtil.isEmpty flags, so the list can be
     * shorter than the array; null or empty input gives a new empty list.
     */
    public static ArrayList<String> jsonArrayToArrayList(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            int l = jsonArray.length();
            ArrayList<String> stringList = new ArrayList<>(l);
            for (int i = 0; i < l; i++) {
                String tString = jsonArray.optString(i);
                if (!TextUtil.isEmpty(tString)) {
                    stringList.add(tString);
                }
            }
            return stringList;
        }

        return new ArrayList<>();
    }

    /**
     * @param o pojo Object
     */
    public static JSONObject toJson(Object o) throws JSONException {
        // Serializes with a fresh default Gson and parses that text into org.json, so only what
        // Gson writes ends up in the result.
        String json = new Gson().toJson(o);
        return new JSONObject(json);
    }

    /**
     * Builds the array element by element, recursing so that nested Maps and Lists become
     * JSONObjects and JSONArrays; other values are put as they are.
     */
    public static JSONArray toJsonArray(List<Object> list) throws JSONException {
        JSONArray array = new JSONArray();
        for(Object value : list) {
            if (value instanceof Map) {
                value = toJsonObject((Map) value);
            } else if (value instanceof List) {
                value = toJsonArray((List) value);
            }
            array.put(value);
        }
        return array;
    }

    /**
     * Mirror of toJsonArray for maps: each key is kept and nested Maps and Lists are converted
     * recursively.
     */
    public static JSONObject toJsonObject(Map<String, Object> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                value = toJsonObject((Map) value);
            } else if (value instanceof List) {
                value = toJsonArray((List) value);
            }
            jsonObject.put(key, value);
        }
        return jsonObject;
    }

    /**
     * Reads every element with getString, keeping array order.
     */
    public static List<String> toList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<String>();
        int size = array.length();
        for (int i = 0; i < size; i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * Nested objects become maps and nested arrays become string lists via toList, while other
     * values are kept; the HashMap does not preserve key order.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> result = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * Returns null for a null key; otherwise writes a fixed "P-256" curve name and the point's
     * affine x and y, each padded to the byte width of the key's own field size.
     */
    public static String toP256Jwk(ECPublicKey pubKey) throws JSONException {
        if (pubKey == null) return null;
        final int fieldSize = pubKey.getParams().getCurve().getField().getFieldSize();
        JSONObject jwk = new JSONObject()
                .put("crv", "P-256")
                .put("kty", "EC")
                .put("x", encodeCoordinate(fieldSize, pubKey.getW().getAffineX()))
                .put("y", encodeCoordinate(fieldSize, pubKey.getW().getAffineY()));

        return jwk.toString();
    }
}
