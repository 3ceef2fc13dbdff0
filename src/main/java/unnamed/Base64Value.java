/*
 * Wraps a non-null Base64 string and decodes it to bytes or to a non-negative BigInteger.
 * Equality, hashing and toString all use the raw string, so two encodings of the same bytes, such
 * as with and without padding, are not equal.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * Base64 编码的值类
 *
 * <p>此类用于封装一个 Base64 编码的字符串，并提供解码功能。
 *
 */
public class Base64Value implements Serializable {
    
    /**
     * Base64 编码的字符串值
     */
    public final String value;

    /**
     * 构造一个 Base64Value 实例
     *
     * @param value Base64 编码的字符串，不能为 null
     */
    public Base64Value(String value) {
        if (value == null) {
            CoroutineErrors.fail("The Base64 value must not be null");
            throw null;
        }
        this.value = value;
    }

    /**
     * 将 Base64 值解码为字节数组
     *
     * <p>支持标准的 Base64 和 URL 安全的 Base64（使用 - 和 _ 字符），无法识别的字符会被跳过。
     *
     * @return 解码后的字节数组
     */
    public final byte[] decode() {
        String str = this.value;
        if (str != null && !str.isEmpty()) {
            byte[] bytes = str.getBytes(TextCharsets.charset);
            int length = bytes.length;
            // Capacity is length times 6 bits over 8, computed in long; e.g. 8 characters give 48
            // >> 3 = 6 bytes, an upper bound since skipped characters only lower the output.
            long decodedLength = length * 6L >> 3;
            int capacity = (int) decodedLength;
            if (capacity != decodedLength) {
                throw new IllegalArgumentException(decodedLength + " cannot be cast to int without changing its value.");
            }
            byte[] output = new byte[capacity];
            int index = 0;
            int written = 0;
            // Each pass gathers up to four valid sextets, skipping characters that map to a
            // negative value such as '=' padding, then emits the bytes they complete.
            while (index < bytes.length) {
                int count = 0;
                int buffer = 0;
                while (count < 4 && index < length) {
                    byte b = bytes[index];
                    index++;
                    // 以无分支的方式把字符映射为 6 位值，结果为负表示非法字符
                    int upper = Base64Alphabet.greaterThan(b, 64) & Base64Alphabet.lessThan(b, 91);
                    int lower = Base64Alphabet.greaterThan(b, 96) & Base64Alphabet.lessThan(b, 123);
                    int digit = Base64Alphabet.greaterThan(b, 47) & Base64Alphabet.lessThan(b, 58);
                    int plus = Base64Alphabet.equalTo(b, 45) | Base64Alphabet.equalTo(b, 43);
                    int underscore = Base64Alphabet.equalTo(b, 95);
                    int slash = Base64Alphabet.equalTo(b, 47) | underscore;
                    // b - 65 maps 'A' to 0, b - 71 maps 'a' to 26 and b + 4 maps '0' to 52; '+' or
                    // '-' gives 62 and '/' or '_' gives 63.
                    int upperValue = Base64Alphabet.select(upper, b - 65, 0);
                    int sextet = Base64Alphabet.select(lower, b - 71, 0) | upperValue | Base64Alphabet.select(digit, b + 4, 0)
                            | Base64Alphabet.select(plus, 62, 0) | Base64Alphabet.select(slash, 63, 0)
                            | Base64Alphabet.select(upper | lower | digit | plus | slash, 0, -1);
                    if (sextet >= 0) {
                        // Sextets fill the 24-bit buffer from the top: count 0 shifts by 18, count
                        // 3 by 0.
                        buffer |= sextet << 18 - count * 6;
                        count++;
                    }
                }
                // Two sextets give one byte, three give two, four give three, and a lone trailing
                // sextet yields nothing; e.g. "TWE=" gives sextets 19, 22 and 4, so two bytes.
                if (count >= 2) {
                    output[written++] = (byte) (buffer >> 16);
                    if (count >= 3) {
                        output[written++] = (byte) (buffer >> 8);
                        if (count >= 4) {
                            output[written++] = (byte) buffer;
                        }
                    }
                }
            }
            // Trims the buffer to the bytes actually written.
            return Arrays.copyOf(output, written);
        }
        return new byte[0];
    }

    /**
     * 将 Base64 值解码为 BigInteger
     *
     * @return 解码后的 BigInteger
     * @see #decode()
     */
    public final BigInteger decodeToBigInteger() {
        // Signum 1 reads the bytes as a big-endian magnitude, so the result is never negative; an
        // empty value gives zero.
        return new BigInteger(1, decode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Base64Value) {
            return value.equals(((Base64Value) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
