/*
 * Builds the query strings, headers and signature used for signed requests.
 * getDefaultParamsRequest supplies the local token, a millisecond timestamp and the app id.
 * handleSortParams orders the parameters by key, and setSignConfig appends the app token and
 * optionally the first 100 bytes of a file before hashing with SHA-256 into upper-case hex.
 * getDefaultHeader puts the local token into a cookie, so header and parameters carry the same
 * token when given the same value. All members are static and the class keeps no state.
 */
package cn.syvofen.support.base.net.util;

import cn.syvofen.support.base.utils.KMD5;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class KNetSignUtil {

    private KNetSignUtil() {

    }

    /**
     * Header and parameter names shared by the builders below; TIME is the short key "t" that
     * carries the millisecond timestamp.
     */
    public interface KEY {
        String REFERER = "Referer";
        String COOKIE = "Cookie";
        String LOCAL_TOKEN = "ks_local_token";
        String APP_ID = "app_id";
        String APP_TOKEN = "app_token";
        String TIME = "t";
        String CHARSET_NAME = "UTF_8";
        String SIGN = "sign";
    }

    /**
     * Turns each byte into two lower-case hex digits. Masking with 0xFF maps -1 to 255 rather than
     * a negative int, and a one-digit result gets a leading zero, so 0x0A becomes "0a" and a
     * 32-byte SHA-256 digest becomes 64 characters.
     */
    private static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0XFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    /**
     * Joins entries as key=value pairs with '&' in the map's own iteration order, unsorted and
     * unencoded. The map must hold at least one entry, because with none the final
     * deleteCharAt(-1) throws StringIndexOutOfBoundsException.
     */
    public static String convertParamsToString(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            stringBuilder.append(entry.getKey());
            stringBuilder.append('=');
            stringBuilder.append(entry.getValue());
            stringBuilder.append('&');
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    private static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Writes into the given map, replacing any existing Cookie and Referer entries, and returns
     * that same map; with null, a fresh HashMap is used. The cookie value is "ks_local_token="
     * followed by the token.
     */
    public static Map<String, String> getDefaultHeader(Map<String, String> headers, String referer, String localToken) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(KEY.COOKIE, KEY.LOCAL_TOKEN + "=" + localToken);
        headers.put(KEY.REFERER, referer);
        return headers;
    }

    public static Map<String, String> getDefaultHeader(String referer, String localToken) {
        return getDefaultHeader(null, referer, localToken);
    }

    /**
     * The timestamp is read on each call, so maps built at different moments carry different "t"
     * values and therefore produce different signatures.
     */
    public static Map<String, String> getDefaultParamsRequest(String appId, String localToken) {
        Map<String, String> params = new HashMap<>();
        params.put(KEY.LOCAL_TOKEN, localToken);
        params.put(KEY.TIME, String.valueOf(getCurrentTimeMillis()));
        params.put(KEY.APP_ID, appId);
        return params;
    }

    /**
     * Sorts keys in natural String order, which is case-sensitive, so "Z" precedes "a"; for
     * example {t=5, app_id=x} gives "app_id=x&t=5". A null value is appended as "null". An empty
     * map returns "" before reaching deleteCharAt.
     */
    public static String handleSortParams(Map<String, String> formParams) {// 根据key排序
        if (formParams.size() <= 0) {
            return "";
        }
        ArrayList<String> keys = new ArrayList<>(formParams.keySet());
        Collections.sort(keys);
        StringBuilder paramsBuilder = new StringBuilder();
        for (String key : keys) {
            paramsBuilder.append(key);
            paramsBuilder.append('=');
            paramsBuilder.append(formParams.get(key));
            paramsBuilder.append('&');
        }
        paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        return paramsBuilder.toString();
    }

    /**
     * Hashes the current milliseconds concatenated with a four-digit random code through
     * KMD5.md5Byte32; two calls in the same millisecond differ only by the random part.
     */
    public static String setLocalToken() {
        return KMD5.md5Byte32(System.currentTimeMillis() + setRandomCode());
    }

    private static String setRandomCode() {// 四位随机数
        // nextInt(9000) yields 0..8999, so adding 1000 gives 1000..9999, always four digits.
        return String.valueOf(new Random().nextInt(9000) + 1000);
    }

    /**
     * The signed text is the sorted parameters plus "&app_token=<token>", for example
     * "app_id=x&t=5&app_token=K"; an empty configs map leaves it starting with '&'. Up to 100
     * leading file bytes are appended after the text bytes, then the SHA-256 hex is upper-cased.
     * Any exception, such as an unsupported charset name, returns null.
     */
    public static String setSignConfig(Map<String, String> configs, String appToken, byte[] file) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(handleSortParams(configs));
        urlBuilder.append("&").append(KEY.APP_TOKEN).append("=").append(appToken);
        String url;
        try {
            // The text is turned into bytes with the platform default charset and decoded under
            // CHARSET_NAME; the bytes actually hashed come from getBytes() with the default
            // charset again.
            url = new String(urlBuilder.toString().getBytes(), KEY.CHARSET_NAME);
            byte[] urlBits = url.getBytes();
            if (file != null) {
                // 签名数据附加文件的前100字节
                byte[] b = subBytes(file, 0, Math.min(file.length, 100));
                // Text bytes come first, then the file bytes: a 30-byte file adds all 30, while a
                // 500-byte file adds only its first 100.
                byte[] urlData = new byte[urlBits.length + b.length];
                System.arraycopy(urlBits, 0, urlData, 0, url.getBytes().length);
                System.arraycopy(b, 0, urlData, url.getBytes().length, b.length);
                return shaEncrypt(urlData).toUpperCase(); // 加密
            } else {
                return shaEncrypt(urlBits).toUpperCase();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String setSignConfig(Map<String, String> configs, String appToken) {
        return setSignConfig(configs, appToken, null);
    }

    /**
     * Returns null for null input or when SHA-256 is unavailable; otherwise it returns 64
     * lower-case hex characters.
     */
    private static String shaEncrypt(final byte[] urlBase) {
        if (urlBase == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(urlBase);
            return bytes2Hex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

    }

    /**
     * Copies count bytes starting at begin with no bounds check, so begin + count must not exceed
     * src.length or an ArrayIndexOutOfBoundsException is thrown; a count of 0 returns an empty
     * array.
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] b = new byte[count];
        for (int i = begin; i < begin + count; i++) {
            b[i - begin] = src[i];
        }
        return b;
    }

    /**
     * Hashes the string's default-charset bytes and returns lower-case hex, unlike setSignConfig,
     * which upper-cases.
     */
    public static String shaEncrypt(String keys) {
        if (keys == null) {
            return null;
        }
        return shaEncrypt(keys.getBytes());
    }
}
