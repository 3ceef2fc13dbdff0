/*
 * Static conversion helpers that parse text to a Long with a fallback and turn a BigInteger into
 * its bytes without the extra sign byte.
 */
package cn.norvavio.yunkit.util;

import java.math.BigInteger;

public class ConvertUtil {

    private ConvertUtil() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    /**
     * Any parse failure, including null or out-of-range text, gives defaultValue.
     */
    public static Long string2Long(String string, Long defaultValue) {
        try {
            return Long.valueOf(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static byte[] toBytesUnsigned(BigInteger bi) {
        int len = (bi.bitLength() + 7) >> 3 << 3;
        byte[] result = bi.toByteArray();
        int array = bi.bitLength() % 8;
        byte[] byteArray = result;
        if (array != 0 && bi.bitLength() / 8 + 1 == len / 8) return byteArray;
        // A bit length that is a whole number of bytes means toByteArray added a leading sign
        // byte. For example, 16 bits gives 3 bytes, and they are copied from index 1 into 2.
        int offset = bi.bitLength() % 8 == 0 ? 1 : 0;
        byteArray = new byte[len / 8];
        System.arraycopy(result, offset, byteArray, len / 8 - result.length + offset, result.length - offset);
        return byteArray;
    }
}
