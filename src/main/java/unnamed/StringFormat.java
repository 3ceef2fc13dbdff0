package unnamed;

/**
 * Static string-template helpers and a hashCode step of the form (value + previous) * factor.
 */
public final class StringFormat {

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String append(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String keyValue(Object key, Object value) {
        return String.valueOf(key) + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static int combineHash(int value, int previous, int factor) {
        return (value + previous) * factor;
    }
}
