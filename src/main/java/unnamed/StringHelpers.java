package unnamed;

/**
 * String building helpers reached through one name.
 */
public final class StringHelpers {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String appendWithSuffix(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
