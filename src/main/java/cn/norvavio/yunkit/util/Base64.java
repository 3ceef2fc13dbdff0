package cn.norvavio.yunkit.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 with the Android flags (0 = default, 2 = no wrap).
 */
public final class Base64 {
    private static final int URL_FLAGS = android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP
            | android.util.Base64.NO_PADDING;

    private Base64() {
    }

    public static byte[] decode(String text, int flags) {
        return android.util.Base64.decode(text, flags);
    }

    public static byte[] decode(byte[] data, int flags) {
        return android.util.Base64.decode(data, flags);
    }

    public static byte[] encode(byte[] data, int flags) {
        return android.util.Base64.encode(data, flags);
    }

    public static String encodeToString(byte[] data, int flags) {
        return android.util.Base64.encodeToString(data, flags);
    }

    /**
     * Encodes the UTF-8 bytes of the text.
     */
    public static String encodeToString(String text, int flags) {
        return encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }

    /**
     * URL-safe alphabet without padding, as JOSE uses it.
     */
    public static String encodeBase64UrlToString(byte[] data) {
        return android.util.Base64.encodeToString(data, URL_FLAGS);
    }

    public static String encodeBase64UrlToString(String text) {
        return encodeBase64UrlToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
