/*
 * Stateless conversions: bytes to lowercase hex, pixel and dp or sp units through the display
 * density, and string parsing into boxed numbers that falls back to a caller-supplied default.
 */
package cn.syvofen.support.base.utils;

import android.content.Context;

public final class KConvert {
    private KConvert() {
        throw new UnsupportedOperationException("Can't instance!");
    }


    public static String bytes2HexString(byte[] data) {
        if (data == null || data.length <= 0) {
            return "";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (byte byteChar : data) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so (byte) 0xFF prints as "ff"
            // rather than "ffffffff".
            final int len = byteChar & 0xFF;
            // Pads values below 16 to two digits: {0x0A, (byte) 0xFF} gives "0aff".
            if (len < 0x10) {
                stringBuilder.append('0');
            }
            stringBuilder.append(Integer.toHexString(len));
        }
        return stringBuilder.toString();
    }

    /**
     * -1 signals a null context. Adding 0.5 before the cast rounds positive results to nearest:
     * 100 px at density 3 is 33.33 + 0.5, giving 33.
     */
    public static int px2dp(Context context, float pxValue) {
        if (context == null) {
            return -1;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return -1;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, cast down to 26; negative inputs truncate
        // toward zero, so they do not round symmetrically.
        return (int) (dpValue * scale + 0.5F);
    }

    public static int sp2px(Context context, float spValue) {
        if (context == null) {
            return -1;
        }
        // scaledDensity includes the user's font size setting, so sp sizes follow it while dp
        // sizes do not.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5F);
    }

    public static int px2sp(Context context, float pxValue) {
        if (context == null) {
            return -1;
        }
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5F);
    }

    /**
     * Null, malformed or out-of-range text, such as "200" for a Byte, all throw inside valueOf and
     * return defaultValue, which may itself be null.
     */
    public static Byte string2Byte(final String string, final Byte defaultValue) {
        try {
            return Byte.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Short string2Short(final String string, final Short defaultValue) {
        try {
            return Short.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Integer string2Int(final String string, final Integer defaultValue) {
        try {
            return Integer.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Integer string2Int(final String string, final Integer defaultValue, final int radix) {
        try {
            // Parses in the given radix, so "ff" with radix 16 gives 255; an invalid radix also
            // falls back to the default.
            return Integer.valueOf(string, radix);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Long string2Long(final String string, final Long defaultValue) {
        try {
            return Long.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Float string2Float(final String string, final Float defaultValue) {
        try {
            return Float.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Double string2Double(final String string, final Double defaultValue) {
        try {
            return Double.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
