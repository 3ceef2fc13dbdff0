/*
 * Base64 helpers over android.util.Base64 that do not throw for bad input: null or empty input
 * yields an empty result, as do encoder assertion errors and decoding failures.
 */
package cn.syvofen.support.base.utils;

import android.text.TextUtils;
import android.util.Base64;

/**
 * Base64的工具类
 *     - 编码
 *     - 解码
 */
public final class KBase64 {
    private KBase64() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    public static byte[] encode2Bytes(final byte[] text) {
        if (text == null || text.length == 0) {
            return new byte[0];
        }
        // NO_WRAP leaves out line breaks, so "hi" encodes to the single line "aGk=".
        return Base64.encode(text, Base64.NO_WRAP);
    }

    public static String encode2String(final byte[] text) {
        if (text == null || text.length == 0) {
            return "";
        }
        try {
            return Base64.encodeToString(text, Base64.NO_WRAP);
        } catch (AssertionError error) {
            return "";
        }
    }

    /**
     * flags are passed through as given, so the caller chooses wrapping, padding or URL-safe
     * output.
     */
    public static String encode2String(final byte[] text, int flags) {
        if (text == null || text.length == 0) {
            return "";
        }
        try {
            return Base64.encodeToString(text, flags);
        } catch (AssertionError error) {
            return "";
        }
    }

    public static byte[] encode2Bytes(final String text) {
        if (TextUtils.isEmpty(text)) {
            return new byte[0];
        }
        // String input is turned into bytes with the platform default charset, UTF-8 on Android.
        return encode2Bytes(text.getBytes());
    }

    public static String encode2String(final String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return encode2String(text.getBytes());
    }

    public static byte[] decode2Bytes(final byte[] text) {
        if (text == null || text.length == 0) {
            return new byte[0];
        }
        try {
            // Malformed input raises IllegalArgumentException and comes back as an empty array,
            // which callers cannot tell apart from empty input.
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static byte[] decode2Bytes(final String text) {
        if (text == null || text.length() == 0) {
            return new byte[0];
        }
        return decode2Bytes(text.getBytes());
    }
}
