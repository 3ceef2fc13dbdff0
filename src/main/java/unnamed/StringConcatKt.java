package unnamed;

/**
 * Static string-template helpers, and the packing of a text range into one long.
 */
public final class StringConcatKt {

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String append(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String appendCloseFloat(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** start in the high 32 bits, end in the low 32 bits. */
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
