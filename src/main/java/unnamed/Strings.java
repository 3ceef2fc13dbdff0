package unnamed;

/**
 * Static string-template helpers.
 */
public final class Strings {

    public static StringBuilder joinToBuilder(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
